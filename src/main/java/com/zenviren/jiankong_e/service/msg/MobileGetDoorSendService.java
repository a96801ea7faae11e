package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Started-only service. onBind returns null, so it cannot be bound.
 */
public class MobileGetDoorSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	private InetAddress serverAddress;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDYx");
	}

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
			GLibrary.getLibrary().i1("NDYw");
		}

		public void run() {
		}
	};
	private byte[] getSend(MobileGetDoorInfo_REQ record){
		return null;
	}
}
