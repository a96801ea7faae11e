/*
 * A service that, once created, schedules its runnable once on a handler built with the instance.
 * onBind returns null, so it is only started, never bound.
 */
package com.zenviren.jiankong_e.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;

public class ServiceRun extends Service {
	final Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDA1");
		}

		public void run() {}
	};

	static {
		GLibrary.getLibrary().i1("NDA2");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// The delay is 5000 ms. Nothing here reposts the runnable, so it runs a single time
			// per creation, and any scheduling failure is ignored.
			handler.postDelayed(runnable, 5000);
		} catch (Exception e) {}
	}

	private boolean isServiceRunning() {
		return false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
