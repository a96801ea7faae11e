package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;

/**
 * Here c is a private per-instance field, unlike the static c in the call services. handler1 is
 * still shared.
 */
public class HJT_MSG_QUERY_IP_ReceiveService extends Service {
	public static Handler handler1;
	private int c;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			// Runs once, when the anonymous Runnable class is first loaded.
			GLibrary.getLibrary().i1("NDQ2");
		}

		public void run() {
		}

		private HJT_MSG_QUERY_IP_RSP getReceive(byte[] receivedata) {
			return null;
		}

	};

	static {
		// Runs once, when this class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDQ3");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means this service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

}
