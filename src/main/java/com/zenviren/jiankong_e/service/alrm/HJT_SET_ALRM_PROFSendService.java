package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.service.ALarm_Service;

import java.net.DatagramSocket;

/**
 * These fields are static, so their values persist across service instances and are shared by
 * every caller.
 */
public class HJT_SET_ALRM_PROFSendService extends Service {
	public static int id;
	public static int ena;
	public static String pwd;
	Handler handler;
	ALarm_Service service = new ALarm_Service();

	DatagramSocket socket = null;
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDIy");
		}

		@Override
		public void run() {
		}
	};

	static {
		// Runs once, when the class is loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDIz");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so binding clients get no interface.
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	private byte[] getSend(HJT_SET_ALRM_PROF userLocationSetSort) {
		return null;
	}
}
