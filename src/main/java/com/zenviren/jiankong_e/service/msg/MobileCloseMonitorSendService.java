/*
 * Sends one close-monitor request over UDP and then stops. onStart starts networkTask on a new
 * thread. The task fills the request head from this service, serializes the request through
 * getSend, sends it from a fresh socket and closes that socket. No reply is read here; the receive
 * service in this package listens on CommonMethods.REPLY_PORT separately.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCloseMonitor;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

// 关闭监控
public class MobileCloseMonitorSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDU1");
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileCloseMonitorSendService -> onCreate");
		// The callback's handleMessage returns false and does nothing, so messages sent to this
		// handler have no effect.
		handler = new Handler(new MobileCloseMonitorSendServiceCallback(this));
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileCloseMonitorSendService -> onStart");
		new Thread(networkTask).start();
	}

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDU0");
		}

		public void run() {
			MobileCloseMonitor req = new MobileCloseMonitor();
			req.getHead().setHead(new AB_MSG_HEAD(MobileCloseMonitorSendService.this));
			try {
				// An unbound DatagramSocket gets an ephemeral local port, so the request's source
				// port is not REPLY_PORT.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileCloseMonitorSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};
	private byte[] getSend(MobileCloseMonitor record){
		// Returns null after logging when DeviceCallService throws; that null is what networkTask
		// passes to UdpUtil.send.
		byte[] sendData = null;
		LogWriter.getInstance().print("MobileCloseMonitorSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.MobileCloseMonitorSend(record);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("MobileCloseMonitorSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
