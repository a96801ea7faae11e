/*
 * Sends one UDP message from a background thread and then stops itself. networkTask builds an
 * HJT_MSG_BODY_HEAD with an AB_MSG_HEAD made from this service. getSend encodes it through
 * HJT_SET_ALRM_PROFService.selectProfSend, and UdpUtil.send sends the result on a fresh
 * DatagramSocket. No reply is read here.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenvelix.hex.service.HJT_SET_ALRM_PROFService;

public class HJT_GET_ALRM_PROFSendService extends Service

{
	Handler handler;
	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	// 通过GLibrary初始化
	static {
		GLibrary.getLibrary().i1("NDE3");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFSendService -> onCreate");
		// Wraps HJT_GET_ALRM_PROFSendServiceCallback, whose handleMessage returns false; nothing
		// in this class posts to it.
		handler = new Handler(new HJT_GET_ALRM_PROFSendServiceCallback(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFSendService -> onStart");
		new Thread(networkTask).start();
	}

	private byte[] getSend(HJT_MSG_BODY_HEAD hbh) {
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFSendService -> onStart -> networkTask -> run -> getSend");
		// The bytes come from a new HJT_SET_ALRM_PROFService on each call, not from the service
		// field, and no IOException is caught here.
		return new HJT_SET_ALRM_PROFService().selectProfSend(hbh);
	}

	// 成员变量
	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDE2");
		}

		@Override
		public void run() {
			HJT_MSG_BODY_HEAD hbh = new HJT_MSG_BODY_HEAD();
			hbh.setHead(new AB_MSG_HEAD(HJT_GET_ALRM_PROFSendService.this));
			try {
				socket = new DatagramSocket();
				// The socket is bound to an ephemeral local port; where the bytes go is decided
				// inside UdpUtil.send.
				UdpUtil.send(socket, getSend(hbh));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_GET_ALRM_PROFSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after the send or a caught IOException, closing the socket and stopping the
			// service.
			UdpUtil.close(socket);
			stopSelf();
		}
	};

}
