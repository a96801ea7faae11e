/*
 * Waits for one reply to an alarm-list save and shows the outcome through ReceiveServiceCallback.
 * onStart calls UdpUtil.expectReply, builds the handler and only then starts the worker, so the
 * worker's post always finds a handler. The worker binds the reply port with 5000 as its timeout
 * argument and receives one datagram. It posts what -1 with a null obj on no data, or the command
 * value with setReceive's int. The socket is closed and the service stops after the one receive.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.service.CommonMethods;

public class ReceiveService extends Service {
	Handler handler1;

	DatagramSocket socket1 = null;
	
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDMw");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("ReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler1, -1, null);
				} else {
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), setReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("ReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
			stopSelf();
		}
	};
	
	HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	static {
		GLibrary.getLibrary().i1("NDMx");
	}

	private int setReceive(byte[] recFromSer) {
		LogWriter.getInstance().print("ReceiveService -> networkTask1 -> run -> setReceive");
		int result = -1;
		int cmdValue = CommonMethods.getCmdValue(recFromSer);
		// 181 is 0xB5. Any other command, or a decode that throws, leaves result at -1.
		if (cmdValue == 181) {
			try {
				result = service.setAlrmListReceive(recFromSer);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("ReceiveService -> networkTask1 -> run -> setReceive -> IOException 的错误信息:" + e.getMessage());
			}
		}
		return result;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("ReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("ReceiveService -> onStart");
		UdpUtil.expectReply();
		handler1 = new Handler(new ReceiveServiceCallback(this));
		new Thread(networkTask1).start();
	}

}
