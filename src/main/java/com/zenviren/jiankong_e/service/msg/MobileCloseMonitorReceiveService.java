/*
 * Waits on a background thread for one UDP reply to a close-monitor request and hands it to a
 * main-thread handler that only logs the outcome. onStart creates handler1 and starts
 * networkTask1. The task binds CommonMethods.REPLY_PORT and reads one datagram. It posts either
 * what = -1 with no object, or the command value with the decoded reply, then closes the socket
 * and stops the service.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCloseMonitor;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;

// 关闭监控
public class MobileCloseMonitorReceiveService extends Service {
	DatagramSocket socket1 = null;
	public static int c;
	public static Handler handler1=null;
	public static int alrm_info = -1;
	DeviceCallService service = new DeviceCallService();
	List<GPIO_LIST_NODE> listnode;

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
		// Built in onStart, so its callback runs on the main thread's looper rather than on the
		// network thread.
		handler1 = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {
				MobileCloseMonitor rsp = (MobileCloseMonitor) msg.obj;
				// Success needs a decoded object whose first error code is 0. A timeout, or any
				// command other than 175, arrives with a null object and is logged as failure.
				LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> handler1 -> " + msg.what + (rsp != null && rsp.getError_code()[0] == 0 ? " 监视已关闭" : " 关闭监视失败"));
				return false;
			}
		});

	}
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDUz");
		}

		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler1, -1, null);
				} else {
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after both the normal path and the IOException path, releasing the reply port
			// before the service stops after this single exchange.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	private MobileCloseMonitor getReceive(byte[] receivedata){
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		MobileCloseMonitor prot = null;
		c =  CommonMethods.getCmdValue(receivedata);//收到消息
		// Only command 175 is decoded, and the command value is also stored in the static c. A
		// datagram with command 178, for example, yields null.
		if(c == 175){
			try {
				prot = service.MobileCloseMonitorReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().printE("asp", "MobileCloseMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
			}
		}
		return prot;
	}
}
