/*
 * Encodes the shared profile object from HomeSettingBufangActivity.prof and sends it to the host
 * as one UDP datagram, then stops itself. onStart starts a worker that stamps a fresh AB_MSG_HEAD
 * onto that object, encodes it with ALarm_Service.setProfListSend in getSend and sends it from a
 * new socket. The socket is closed after the send or after a caught IOException.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.service.ALarm_Service;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.HomeSettingBufangActivity;

public class HJT_SET_ALRM_PROFSendService extends Service {
	public static int id;
	public static int ena;
	public static String pwd;
	Handler handler;
	ALarm_Service service = new ALarm_Service();

	DatagramSocket socket = null;
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDIy");
		}

		@Override
		public void run() {
			// The reference is shared, not copied, so setHead changes the activity's own object. A
			// null prof throws before the try, and the run ends before stopSelf.
			HJT_SET_ALRM_PROF prof = HomeSettingBufangActivity.prof;
			prof.setHead(new AB_MSG_HEAD(HJT_SET_ALRM_PROFSendService.this));
			try {
				// The no-argument constructor binds any free local port.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(prof));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALRM_PROFSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	static {
		GLibrary.getLibrary().i1("NDIz");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("HJT_SET_ALRM_PROFSendService -> onCreate");
		handler = new Handler(new HJT_SET_ALRM_PROFSendServiceCallback(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALRM_PROFSendService -> onStart");
		new Thread(networkTask).start();
	}

	/**
	 * Logs an IOException and returns null instead of throwing, so send receives null when
	 * encoding fails.
	 */
	private byte[] getSend(HJT_SET_ALRM_PROF prof) {
		byte[] sendData = null;
		LogWriter.getInstance().print("HJT_SET_ALRM_PROFSendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.setProfListSend(prof);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("HJT_SET_ALRM_PROFSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
