/*
 * Holds the same set of members as DoorCallSendService (a handler, a DeviceCallService, a socket,
 * a networkTask Runnable and a getSend method), typed for a DoorDeviceCall_REQ message. onBind
 * returns null, so binding clients get no interface.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCall_REQ;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;

public class DoorCall_1SendService extends Service {

	Handler handler;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDQy");
		}

		@Override
		public void run() {
		}
	};

	static {
		GLibrary.getLibrary().i1("NDQz");
	}

	private byte[] getSend(DoorDeviceCall_REQ prot) {
		return null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}
}
