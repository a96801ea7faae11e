/*
 * Sends one UDP message from a background thread and then stops itself. networkTask builds an
 * HJT_MSG_BODY_HEAD carrying an AB_MSG_HEAD made from this service. getSend encodes it with
 * HJT_GET_ALRM_LISTService.selectAlrmSend, and UdpUtil.send sends the bytes on a fresh
 * DatagramSocket. This service reads no reply.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class AcquireSendService extends Service {
	Handler handler;
	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	// 通过GLibrary初始化
	static {
		GLibrary.getLibrary().i1("NDEx");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("AcquireSendService -> onCreate");
		// The Handler wraps AcquireSendServiceCallback, whose handleMessage returns false; nothing
		// in this class posts to it.
		handler = new Handler(new AcquireSendServiceCallback(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		super.onStart(intent, startId);
		LogWriter.getInstance().print("AcquireSendService -> onStart");
		new Thread(networkTask).start();
	}

	// 成员变量
	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDEw");
		}

		@Override
		public void run() {
			HJT_MSG_BODY_HEAD hbh = new HJT_MSG_BODY_HEAD();
			hbh.setHead(new AB_MSG_HEAD(AcquireSendService.this));
			try {
				// The new socket is bound to an ephemeral local port, and the destination comes
				// from UdpUtil.send, not from this socket.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(hbh));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("AcquireSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after the send or a caught IOException, closing the socket and ending the
			// service.
			UdpUtil.close(socket);
			stopSelf();
		}
	};

	private byte[] getSend(HJT_MSG_BODY_HEAD hbh) {
		byte[] sendData = null;
		LogWriter.getInstance().print("AcquireSendService -> onStart -> networkTask -> run -> getSend");
		try {
			// If encoding throws IOException, getSend logs it and returns null, and that null is
			// what UdpUtil.send receives.
			sendData = service.selectAlrmSend(hbh);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("AcquireSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}

	public static void displayReciveInfo(DatagramSocket sock) throws IOException {
	}

	public byte[] ObjectToByte(Object SendEntry) {
		return null;
	}
}
