/*
 * Sends one door-call request over UDP each time the service is started. onStart spawns a thread
 * that runs networkTask. That task builds a DoorDeviceCall_REQ from Phone.CancelFlag and
 * HomeMenJinMainAdapter.name and encodes it with getSend. It then sends the bytes from a new
 * socket, closes the socket and stops the service. The call notification from CallOutService
 * starts this service when the user taps it.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCall_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.Phone;
import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;

public class DoorCallSendService extends Service {
	Handler handler;
	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDQw");
		}

		@Override
		public void run() {
			DoorDeviceCall_REQ req = new DoorDeviceCall_REQ();
			req.getHead().setHead(new AB_MSG_HEAD(DoorCallSendService.this));
			// CallOutService.setNotifi1 sets Phone.CancelFlag to 0 when a call arrives.
			req.setCancelFlag_int(Phone.CancelFlag);
			req.setDevice_name_str(HomeMenJinMainAdapter.name);
			try {
				// A new unbound DatagramSocket gets an ephemeral local port; no destination is set
				// on the socket itself.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("DoorCallSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		GLibrary.getLibrary().i1("NDQx");
	}

	/**
	 * Returns the bytes from DeviceCallService.doorCallSend, or null when encoding throws an
	 * IOException, which is logged.
	 */
	private byte[] getSend(DoorDeviceCall_REQ prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("DoorCallSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.doorCallSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("DoorCallSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("DoorCallSendService -> onCreate");
		handler = new Handler(new DoorCallSendHandler(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("DoorCallSendService -> onStart");
		// Each start runs its own thread, so repeated starts send repeated requests.
		new Thread(networkTask).start();
	}
}
