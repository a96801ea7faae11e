/*
 * Sends one UDP message from a background thread that carries the old and new values held in the
 * static old_pw and new_pw fields, then stops itself. networkTask fills an HJT_SET_ALARM_PW with
 * an AB_MSG_HEAD and both strings. getSend encodes it with ALarm_Service.setAlarmpwSend, and
 * UdpUtil.send sends it on a fresh DatagramSocket.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALARM_PW;
import com.zenvelix.hex.service.ALarm_Service;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class HJT_SET_ALARM_PWSendService extends Service{
	Handler handler;
	/**
	 * old_pw and new_pw are read when networkTask runs, not when onStart is called, so they must
	 * hold the intended values before the service starts.
	 */
	public static String old_pw = "";
	public static String new_pw = "";
	ALarm_Service service = new ALarm_Service();

	@Override
	public void onCreate() {
		
		super.onCreate();
		LogWriter.getInstance().print("HJT_SET_ALARM_PWSendService -> onCreate");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALARM_PWSendService -> onStart");
		// The thread starts before handler is assigned, which is harmless here because networkTask
		// never reads handler.
		new Thread(networkTask).start();
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});

	}

	// 成员变量
	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDE5");
		}

		@Override
		public void run() {
			HJT_SET_ALARM_PW pw = new HJT_SET_ALARM_PW();
			pw.setHead(new AB_MSG_HEAD(HJT_SET_ALARM_PWSendService.this));
			pw.setOld_pw_str(old_pw);
			pw.setNew_pw_str(new_pw);
			try {
				socket = new DatagramSocket();
				// The socket is bound to an ephemeral local port, and the destination is chosen
				// inside UdpUtil.send.
				UdpUtil.send(socket, getSend(pw));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALARM_PWSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after the send or a caught IOException, closing the socket and ending the
			// service.
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	private byte[] getSend(HJT_SET_ALARM_PW hbh) {
		byte[] sendData = null;
		LogWriter.getInstance().print("HJT_SET_ALARM_PWSendService -> onStart -> networkTask -> run -> getSend");
		try {
			// On IOException this logs the error and returns null, and that null is passed on to
			// UdpUtil.send.
			sendData = service.setAlarmpwSend(hbh);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("HJT_SET_ALARM_PWSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:"+e.getMessage());
		}
		return sendData;
	}

}
