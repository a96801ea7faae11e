/*
 * Waits on a background thread for one UDP reply to a get-center-info request and posts it to
 * handler1. networkTask1 binds CommonMethods.REPLY_PORT and reads one datagram. If nothing arrives
 * it posts what = -1 with no object; otherwise it posts the command value with the reply decoded
 * by getReceive. It then closes the socket and stops the service. This class never assigns
 * handler1; it posts to whatever handler other code has stored in the static field.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;

public class MobileGetCenterInfoReceiveService extends Service {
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
		LogWriter.getInstance().print("MobileGetCenterInfoReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileGetCenterInfoReceiveService -> onStart");
		// Called on the main thread before the receiving thread starts.
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

Runnable networkTask1 = new Runnable() {
	static {
		GLibrary.getLibrary().i1("NDU2");
	}

	public void run() {
		try {
			socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
			byte[] data = UdpUtil.receive(socket1);
			if (data == null) {
				LogWriter.getInstance().print("MobileGetCenterInfoReceiveService -> networkTask1 -> run -> 接收超时");
				UdpUtil.post(handler1, -1, null);
			} else {
				UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
			}
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("MobileGetCenterInfoReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
		}
		// Reached after both the normal path and the IOException path, so the reply port is freed
		// before stopSelf.
		UdpUtil.close(socket1);
		stopSelf();
	}
};

private MobileGetCenterInfo_RSP getReceive(byte[] receivedata){
	MobileGetCenterInfo_RSP prot = null;
	LogWriter.getInstance().print("MobileGetCenterInfoReceiveService -> onStart -> networkTask1 -> run -> getReceive");
	c =  CommonMethods.getCmdValue(receivedata);//收到消息
	// Only command 178 is decoded. Any other value, which is also stored in c, gives a null result
	// posted under its own command value.
	if(c == 178){
		try {
			prot = service.MobileGetCenterInfoReceive(receivedata);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().printE("asp", "MobileGetCenterInfoReceiveService -> onStart -> networkTask1 -> run -> getReceive IOException的错误信息:"+e.getMessage());
		}
	}
	return prot;
}
}
