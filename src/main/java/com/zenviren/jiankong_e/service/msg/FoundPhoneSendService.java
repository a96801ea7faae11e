/*
 * Sends one HJT_TERM_RSP_MSG_FoundPhone message over UDP each time the service is started. onStart
 * copies the "itemMac" byte array from the start intent into itemMacs and then spawns a thread
 * that runs networkTask. That task builds the message for this service with that MAC and encodes
 * it through DeviceManageService in getSend. It then sends the bytes from a new socket, closes the
 * socket and stops the service.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;

public class FoundPhoneSendService extends Service {
	
	Handler handler;
	/**
	 * Written by onStart before Thread.start and read by networkTask; Thread.start guarantees that
	 * the thread sees the value written before it.
	 */
	private byte[] itemMacs;

	DeviceManageService service = new DeviceManageService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDQ0");
		}

		@Override
		public void run() {
			HJT_TERM_RSP_MSG_FoundPhone req = new HJT_TERM_RSP_MSG_FoundPhone(FoundPhoneSendService.this);
			req.setItemMac(itemMacs);
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("FoundPhoneSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}

	};

	static {
		GLibrary.getLibrary().i1("NDQ1");
	}

	/**
	 * Returns the bytes from DeviceManageService.foundPhoneSend, or null when encoding throws an
	 * IOException, which is logged.
	 */
	private byte[] getSend(HJT_TERM_RSP_MSG_FoundPhone prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("FoundPhoneSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.foundPhoneSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("FoundPhoneSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("FoundPhoneSendService -> onCreate");
		handler = new Handler(new FoundPhoneSendHandler(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogWriter.getInstance().print("FoundPhoneSendService -> onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("FoundPhoneSendService -> onStart");
		// The start intent must carry extras, because getExtras() returns null otherwise and this
		// line throws; if the "itemMac" key is absent, getByteArray returns null and the request
		// is built with a null MAC.
		itemMacs = intent.getExtras().getByteArray("itemMac");
		new Thread(networkTask).start();
	}
}
