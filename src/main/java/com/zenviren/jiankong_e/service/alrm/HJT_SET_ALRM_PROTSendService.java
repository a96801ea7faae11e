package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROT;
import com.zenvelix.hex.service.ALarm_Service;

import java.net.DatagramSocket;

/**
 * Static fields: values persist across instances and are shared by all callers.
 */
public class HJT_SET_ALRM_PROTSendService extends Service {
	public static int id;
	public static int ena;
	public static String pwd;
	Handler handler;
	ALarm_Service service = new ALarm_Service();

	DatagramSocket socket = null;
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDI1");
		}

		@Override
		public void run() {
		}
	};

	static {
		// Runs once, when the class is loaded.
		GLibrary.getLibrary().i1("NDI2");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null binder: the service is reached only through startService.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	private byte[] getSend(HJT_SET_ALRM_PROT userLocationSetSort) {
		return null;
	}
}
