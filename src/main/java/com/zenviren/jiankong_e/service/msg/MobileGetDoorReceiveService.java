/*
 * Waits on a background thread for one UDP reply to a get-door request and posts it to the static
 * handler1, which this class never assigns. networkTask1 binds CommonMethods.REPLY_PORT, reads one
 * datagram and records whether it timed out. It posts what = -1 with no object, or the command
 * value with the decoded door info, then closes the socket and stops the service.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.net.DatagramSocket;

public class MobileGetDoorReceiveService extends Service {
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
		LogWriter.getInstance().print("MobileGetDoorReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileGetDoorReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}
	DatagramSocket socket1 = null;
	/**
	 * Set to true when receive returns null and to false when a datagram arrives; it keeps its
	 * last value if binding or receiving throws.
	 */
	private boolean isTimeOut = true;
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDU5");
		}

		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				isTimeOut = data == null;
				if (isTimeOut) {
					LogWriter.getInstance().print("MobileGetDoorReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler1, -1, null);
				} else {
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileGetDoorReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
			stopSelf();
		}
	};
private MobileGetDoorInfo_RSP getReceive(byte[] receivedata){
	MobileGetDoorInfo_RSP prot = null;
	c =  CommonMethods.getCmdValue(receivedata);//收到消息
	LogWriter.getInstance().print("MobileGetDoorReceiveService -> networkTask1 > run -> getReceive");
	// Writes the command value to the Android log under the tag asp, in addition to LogWriter.
	Log.e("asp", "ccccc==="+c);
	// Commands 170 and 176 are both decoded with MobileGetDoorInfoReceive. For example, 176 yields
	// door info while 174 yields null, and either value is left in c.
	if(c == 170){
		try {
			prot = service.MobileGetDoorInfoReceive(receivedata);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().printE("asp", "MobileGetDoorReceiveService -> networkTask1 > run -> getReceive -> IOException 的错误信息:"+e.getMessage());
		}
	}else if(c == 176){
		try {
			prot = service.MobileGetDoorInfoReceive(receivedata);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().printE("asp", "MobileGetDoorReceiveService -> networkTask1 > run -> getReceive -> IOException 的错误信息:"+e.getMessage());
		}
	}
	return prot;
}
}
