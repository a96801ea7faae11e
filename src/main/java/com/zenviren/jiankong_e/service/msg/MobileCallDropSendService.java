/*
 * Sends one MobileCallDrop_REQ over UDP each time the service is started. onStart spawns a thread
 * that runs networkTask. That task sets the header from this service and the device name from
 * HomeMenJinMainAdapter.name, then encodes the request with getSend through DeviceCallService. It
 * sends the bytes from a new socket, closes the socket and stops the service.
 * MobileCallDropReceiveService parses command 172 replies into MobileCallDrop_RSP on REPLY_PORT.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCallDrop_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;

public class MobileCallDropSendService extends Service {
	Handler handler;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDUx");
		}

		@Override
		public void run() {
			MobileCallDrop_REQ req = new MobileCallDrop_REQ();
			req.getHead().setHead(new AB_MSG_HEAD(MobileCallDropSendService.this));
			// The name is read from the static HomeMenJinMainAdapter.name when the thread runs,
			// not when the service is started.
			req.setDevice_name_str(HomeMenJinMainAdapter.name);
			try {
				// A new unbound socket gets an ephemeral local port; no destination is set on the
				// socket itself.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileCallDropSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		GLibrary.getLibrary().i1("NDUy");
	}

	/**
	 * Returns the bytes from DeviceCallService.MobileCallDropSend, or null when encoding throws an
	 * IOException, which is logged.
	 */
	private byte[] getSend(MobileCallDrop_REQ prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("MobileCallDropSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.MobileCallDropSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("MobileCallDropSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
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
		LogWriter.getInstance().print("MobileCallDropSendService -> onCreate");
		handler = new Handler(new MobileCallDropHandler(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileCallDropSendService -> onStart");
		// Each start runs its own thread, so repeated starts send repeated drop requests.
		new Thread(networkTask).start();
	}
}
