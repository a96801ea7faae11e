package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCloseMonitor;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;

// 关闭监控
public class MobileCloseMonitorSendService extends Service {
	Handler handler;
	DatagramSocket socket = null;
	DeviceCallService service = new DeviceCallService();

	static {
		GLibrary.getLibrary().i1("NDU1");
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
			GLibrary.getLibrary().i1("NDU0");
		}

		public void run() {
		}
	};
	private byte[] getSend(MobileCloseMonitor record){
		return null;
	}
}
