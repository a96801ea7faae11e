package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCallDrop_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

/**
 * Started service for sending a door-call drop request. It is never bound.
 */
public class DoorCallDropSendService extends Service {
	Handler handler;
	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			// Runs once, when the anonymous Runnable class is first loaded.
			GLibrary.getLibrary().i1("NDM4");
		}

		@Override
		public void run() {
			DoorDeviceCallDrop_REQ req = new DoorDeviceCallDrop_REQ();
			req.getHead().setHead(new AB_MSG_HEAD(DoorCallDropSendService.this));
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("DoorCallDropSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		// Runs once, when this class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDM5");
	}

	private byte[] getSend(DoorDeviceCallDrop_REQ prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("DoorCallDropSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.doorCallDropSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("DoorCallDropSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("DoorCallDropSendService -> onCreate");
		handler = new Handler(new DoorCallDropHandler(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("DoorCallDropSendService -> onStart");
		new Thread(networkTask).start();
	}
}
