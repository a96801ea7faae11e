package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;

/**
 * Started-only service; its static initializer runs once, when the class is loaded.
 */
public class ReceiveService extends Service {
	Handler handler1;

	DatagramSocket socket1 = null;
	
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDMw");
		}

		@Override
		public void run() {
		}
	};
	
	/**
	 * Each service instance creates its own list service object.
	 */
	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	static {
		GLibrary.getLibrary().i1("NDMx");
	}

	private int setReceive(byte[] recFromSer) {
		return 0;

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null binder, so the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

}
