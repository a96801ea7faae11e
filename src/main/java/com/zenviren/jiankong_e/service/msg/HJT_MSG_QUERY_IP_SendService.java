/*
 * Sends one HJT_MSG_QUERY_IP_RSP message over UDP each time the service is started. onStart spawns
 * a thread that runs networkTask. That task gives the message a header built from this service and
 * encodes it with the nested getSend through DeviceCallService. It then sends the bytes from a new
 * socket, closes the socket and stops the service. HJT_MSG_QUERY_IP_ReceiveService parses command
 * 214 on REPLY_PORT into this same message type.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class HJT_MSG_QUERY_IP_SendService extends Service {
	private Handler handler;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDQ4");
		}

		@Override
		public void run() {
			HJT_MSG_QUERY_IP_RSP req = new HJT_MSG_QUERY_IP_RSP();
			// The header is built from the service context, so it can only be created once the
			// service exists.
			req.setHead(new AB_MSG_HEAD(HJT_MSG_QUERY_IP_SendService.this));
			try {
				// A new unbound socket gets an ephemeral local port; no destination is set on the
				// socket itself.
				socket = new DatagramSocket();
				UdpUtil.send(socket, getSend(req));
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_MSG_QUERY_IP_SendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket);
			stopSelf();
		}

		// Returns the bytes from HJT_MSG_QUERY_IP_RSPSend, or null when encoding throws an
		// IOException, which is logged.
		private byte[] getSend(HJT_MSG_QUERY_IP_RSP prot) {
			byte[] sendData = null;
			LogWriter.getInstance().print("HJT_MSG_QUERY_IP_SendService -> onStart -> networkTask -> run -> getSend");
			try {
				sendData = service.HJT_MSG_QUERY_IP_RSPSend(prot);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_MSG_QUERY_IP_SendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
			}
			return sendData;
		}
	};

	static {
		GLibrary.getLibrary().i1("NDQ5");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("HJT_MSG_QUERY_IP_SendService -> onCreate");
		handler = new Handler(new HJT_MSG_QUERY_IP_SendHandler(this));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_MSG_QUERY_IP_SendService -> onStart");
		// Each start runs its own thread, so two starts send two messages.
		new Thread(networkTask).start();
	}
}
