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
 * Started service for sending an IP query. The handler is private to each instance.
 */
public class HJT_MSG_QUERY_IP_SendService extends Service {
	private Handler handler;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			// Runs once, when the anonymous Runnable class is first loaded.
			GLibrary.getLibrary().i1("NDQ4");
		}

		@Override
		public void run() {
		}

		private byte[] getSend(HJT_MSG_QUERY_IP_RSP prot) {
			return null;
		}
	};

	static {
		// Runs once, when this class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDQ5");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}
}
