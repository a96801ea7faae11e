/*
 * Sends the alarm point list held in HomeSettingPointActivity.list to the host as one UDP
 * datagram, then stops itself. onStart starts a worker that wraps the list with a fresh
 * AB_MSG_HEAD and its size. It encodes the result with HJT_GET_ALRM_LISTService.setAlrmListSend in
 * getSend and sends it from a new socket. The socket is closed after the send or after a caught
 * IOException.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.HomeSettingPointActivity;

public class SendService extends Service {
	Handler handler;
	DatagramSocket socket = null;// 套接字
	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDMy");
		}

		@Override
		public void run() {
			HJT_GET_ALRM_LIST alrmList = new HJT_GET_ALRM_LIST();
			alrmList.setHead(new AB_MSG_HEAD(SendService.this));
			// The list is shared, not copied, and count is its size at this moment. A null list
			// throws before the try, ending the run before stopSelf.
			alrmList.setNodeList(HomeSettingPointActivity.list);
			alrmList.setCount(HomeSettingPointActivity.list.size());
			try {
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(alrmList));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("SendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}
	};
 	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	static {
		GLibrary.getLibrary().i1("NDMz");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("SendService -> onCreate");
		// Its callback returns false for every message.
		handler = new Handler(new SendServiceCallback(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("SendService -> onStart");
		new Thread(networkTask).start();
	}

	/**
	 * Logs an IOException and returns null instead of throwing.
	 */
	private byte[] getSend(HJT_GET_ALRM_LIST head) {
		byte[] sendData = null;
		LogWriter.getInstance().print("SendService -> onStart -> networkTask -> run -> getSend");
		try {
			sendData = service.setAlrmListSend(head);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.getInstance().print("SendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
		}
		return sendData;
	}
}
