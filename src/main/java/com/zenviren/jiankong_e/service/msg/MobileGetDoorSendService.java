/*
 * Sends one get-door request over UDP and then stops. onStart runs networkTask on a new thread.
 * The task fills the request head from this service, serializes the request in getSend, sends it
 * from a fresh socket and closes it before stopSelf. Replies are read by the separate receive
 * service bound to CommonMethods.REPLY_PORT.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import java.net.InetAddress;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class MobileGetDoorSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	private InetAddress serverAddress;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDYx");
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileGetDoorSendService -> onCreate");
		// Its callback returns false for every message, so posts to this handler change nothing.
		handler = new Handler(new MobileGetDoorSendServiceCallback(this));
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileGetDoorSendService -> onStart");
		new Thread(networkTask).start();
	}

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDYw");
		}

		public void run() {
			MobileGetDoorInfo_REQ req = new MobileGetDoorInfo_REQ();
			req.getHead().setHead(new AB_MSG_HEAD(MobileGetDoorSendService.this));
			try {
				// A new unbound DatagramSocket takes an ephemeral local port rather than
				// REPLY_PORT.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileGetDoorSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};
	private byte[] getSend(MobileGetDoorInfo_REQ record){
		// Stays null when serialization throws; the error is logged and networkTask still sends
		// whatever comes back.
		byte[] sendData = null;
		LogWriter.getInstance().print("MobileGetDoorSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.MobileGetDoorInfoSend(record);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("MobileGetDoorSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
