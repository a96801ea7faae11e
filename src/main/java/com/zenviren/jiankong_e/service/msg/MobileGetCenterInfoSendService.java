/*
 * Sends one get-center-info request over UDP and then stops. onStart runs networkTask on a new
 * thread. The task fills the request head from this service, serializes the request in getSend,
 * sends it from a fresh socket and closes it. Only the head is set on the request here; replies
 * are read by the separate receive service on CommonMethods.REPLY_PORT.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class MobileGetCenterInfoSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDU4");
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileGetCenterInfoSendService -> onCreate");
		// Its callback ignores every message, so this handler has no effect on the service.
		handler = new Handler(new MobileGetCenterInfoSendServiceCallback(this));
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileGetCenterInfoSendService -> onStart");
		new Thread(networkTask).start();
	}

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDU3");
		}

		public void run() {
			MobileGetCenterInfo_REQ req = new MobileGetCenterInfo_REQ();
			req.getHead().setHead(new AB_MSG_HEAD(MobileGetCenterInfoSendService.this));
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileGetCenterInfoSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Closes the socket even when creating or sending threw, before the service stops
			// itself.
			UdpUtil.close(socket);
			stopSelf();
		}
	};
	private byte[] getSend(MobileGetCenterInfo_REQ record){
		// Stays null if serialization throws; the error is logged and the null is still handed
		// back to the caller.
		byte[] sendData = null;
		LogWriter.getInstance().print("MobileGetCenterInfoSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.MobileGetCenterInfoSend(record);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("MobileGetCenterInfoSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
