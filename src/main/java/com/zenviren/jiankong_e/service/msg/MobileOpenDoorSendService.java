package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileOpenDoor_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;

// 开启门锁
public class MobileOpenDoorSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDY4");
	}

	/**
	 * Returns null, so this service can only be started, never bound.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		
	}

	public void onStart(Intent intent, int startId) {
		
	}

	Runnable networkTask = new Runnable() {
		static {
			// Runs once, at the first construction of this service.
			GLibrary.getLibrary().i1("NDY3");
		}

		public void run() {
		}
	};
	private byte[] getSend(MobileOpenDoor_REQ record){
		return null;
	}
}
