/*
 * A started service that logs its creation. On each start it launches a new thread for
 * networkTask1 and replaces the handler. onBind returns null, so clients cannot bind to it.
 */
package com.zenviren.jiankong_e.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import java.net.DatagramSocket;

public class SaveReceiveService extends Service {
	DatagramSocket socket1 = null;
	Handler handler;
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDAy");
		}

		public void run() {}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().printE("asp", "ReceiveService");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().printE("asp", "PortService" + "onStart");

		// Each onStart spawns another thread, so repeated starts run the task concurrently.
		new Thread(networkTask1).start();

		// Created on the thread that calls onStart, which is the service's main thread. Returning
		// false passes each message on to the Handler's own handleMessage.
		handler = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("NDAx");
			}

			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});
	}

	/**
	 * Public and static, so its value lives with the class rather than with any one service
	 * instance.
	 */
	public static String dateString = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
