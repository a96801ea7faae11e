package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

/**
 * Sends a found-phone reply. Unlike the call services, it uses DeviceManageService.
 */
public class FoundPhoneSendService extends Service {
	
	Handler handler;
	private byte[] itemMacs;

	DeviceManageService service = new DeviceManageService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			// Runs once, when the anonymous Runnable class is first loaded.
			GLibrary.getLibrary().i1("NDQ0");
		}

		@Override
		public void run() {
		}

	};

	static {
		// Runs once, when this class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("NDQ1");
	}

	private byte[] getSend(HJT_TERM_RSP_MSG_FoundPhone prot) {
		return null;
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
	public void onDestroy() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}
}
