package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;

/**
 * Started-only service; its static block runs once, when the class is loaded.
 */
public class SendService extends Service {
	Handler handler;
	DatagramSocket socket = null;// 套接字
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDMy");
		}

		@Override
		public void run() {
		}
	};
 	/**
 	 * Created per service instance, not shared between instances.
 	 */
 	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	static {
		GLibrary.getLibrary().i1("NDMz");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null binder: clients reach this service only through startService.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	private byte[] getSend(HJT_GET_ALRM_LIST head) {
		return null;
	}
}
