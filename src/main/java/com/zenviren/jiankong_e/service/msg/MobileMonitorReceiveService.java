/*
 * Waits on a background thread for one UDP reply to a start-monitor request and posts it to the
 * static handler1, which this class does not assign. networkTask1 binds CommonMethods.REPLY_PORT
 * and reads one datagram. On timeout it posts what = -1 with no object; otherwise it posts the
 * command value with the decoded MobileMonitor_RSP. It then closes the socket and stops the
 * service.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileMonitor_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;

// 开启监控
public class MobileMonitorReceiveService extends Service {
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
		LogWriter.getInstance().print("MobileMonitorReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileMonitorReceiveService -> onStart");
		// Called on the main thread before the receiving thread starts.
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDYy");
		}

		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("MobileMonitorReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler1, -1, null);
				} else {
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileMonitorReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after both the normal path and the IOException path, so the reply port is free
			// for the next receiver that binds it.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};
private MobileMonitor_RSP getReceive(byte[] receivedata){

	LogWriter.getInstance().print("MobileMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive");
	MobileMonitor_RSP prot = null;
	c =  CommonMethods.getCmdValue(receivedata);//收到消息
	// Commands 174 and 170 are both decoded the same way; the two checks are exclusive because c
	// holds one value.
	if(c == 174){
		try {
			prot = service.MobileMonitorReceive(receivedata);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().printE("asp", "MobileMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
		}
	}
	// Any other command, such as 175, falls through both checks and returns null.
	if(c == 170){
		try {
			prot = service.MobileMonitorReceive(receivedata);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().printE("asp", "MobileMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
		}
	}
	return prot;
}
}
