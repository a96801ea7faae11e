package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCallCancel;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

/**
 * Started service for sending a door-call cancel packet. It is never bound.
 */
public class DoorCallCancelSendService extends Service {
	Handler handler;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			// Runs once, when the anonymous Runnable class is first loaded.
			GLibrary.getLibrary().i1("NDM2");
		}

		@Override
		public void run() {
			DoorDeviceCallCancel req = new DoorDeviceCallCancel();
			req.getHead().setHead(new AB_MSG_HEAD(DoorCallCancelSendService.this));
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("DoorCallCancelSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		// Runs once, when this class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDM3");
	}

	private byte[] getSend(DoorDeviceCallCancel prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("DoorCallCancelSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.doorCallCancelSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("DoorCallCancelSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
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
		LogWriter.getInstance().print("DoorCallCancelSendService -> onCreate");
		handler = new Handler(new DoorCallCancelHandler(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("DoorCallCancelSendService -> onStart");
		new Thread(networkTask).start();
	}
}
