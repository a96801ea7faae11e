/*
 * Builds one protection-setting message from the static id, ena and pwd fields, encodes it with
 * ALarm_Service.setAlarmSend and sends it as a UDP datagram from a worker thread, then stops
 * itself. The fields are read only when the worker runs, so they must be set before the service
 * starts. The socket is closed after the send or after a caught IOException.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROT;
import com.zenvelix.hex.service.ALarm_Service;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class HJT_SET_ALRM_PROTSendService extends Service {
	/**
	 * Static and shared by every instance: id and ena default to 0 and pwd to null until assigned.
	 */
	public static int id;
	public static int ena;
	public static String pwd;
	Handler handler;
	ALarm_Service service = new ALarm_Service();

	DatagramSocket socket = null;
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDI1");
		}

		@Override
		public void run() {
			// A new message is built on each run. id is set as the index, and ena and pwd are
			// copied as they stand.
			HJT_SET_ALRM_PROT prot = new HJT_SET_ALRM_PROT();
			prot.setHead(new AB_MSG_HEAD(HJT_SET_ALRM_PROTSendService.this));
			prot.setAlarm_pw_str(pwd);
			prot.setEna_int(ena);
			prot.setIndex_int(id);
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(prot));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALRM_PROTSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		GLibrary.getLibrary().i1("NDI2");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTSendService -> onCreate");
		handler = new Handler(new HJT_SET_ALRM_PROTSendServiceCallback(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTSendService -> onStart");
		new Thread(networkTask).start();
	}

	/**
	 * Logs an IOException and returns null instead of throwing, so send receives null when
	 * encoding fails.
	 */
	private byte[] getSend(HJT_SET_ALRM_PROT prot) {
		byte[] sendData = null;
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.setAlarmSend(prot);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("HJT_SET_ALRM_PROTSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
