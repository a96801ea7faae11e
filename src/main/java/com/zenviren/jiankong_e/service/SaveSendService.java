/*
 * A started service that holds a socket and a handler. Its create and start callbacks and its
 * receive display take no action. ObjectToByte returns null, and onBind returns null, so clients
 * cannot bind to it.
 */
package com.zenviren.jiankong_e.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;

import java.io.IOException;
import java.net.DatagramSocket;

public class SaveSendService extends Service {
	DatagramSocket socket = null;
	Handler handler;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDAz");
		}

		public void run() {}
	};

	static {
		GLibrary.getLibrary().i1("NDA0");
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart(Intent intent, int startId) {}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public byte[] ObjectToByte(Object obj) {
		return null;
	}

	public static void displayReciveInfo(DatagramSocket socket) throws IOException {}
	
}
