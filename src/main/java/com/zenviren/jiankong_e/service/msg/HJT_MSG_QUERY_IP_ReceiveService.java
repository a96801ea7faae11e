/*
 * Waits on CommonMethods.REPLY_PORT for a single reply each time the service is started, then
 * stops. The thread binds the port, reads one datagram and posts it to the static handler1. Only
 * command 214 is parsed into an HJT_MSG_QUERY_IP_RSP. The thread then closes the socket and calls
 * stopSelf.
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
import com.zenvelix.hex.service.CommonMethods;

public class HJT_MSG_QUERY_IP_ReceiveService extends Service {
	/**
	 * This class never assigns handler1, so the posts go to whatever Handler other code has stored
	 * there.
	 */
	public static Handler handler1;
	private int c;

	DeviceCallService service = new DeviceCallService();

	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDQ2");
		}

		public void run() {
			try {
				// Binds with 5000 as the second argument; a null result from receive is logged as
				// a receive timeout.
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> networkTask1 -> run -> 接收超时");
					// A what of -1 with a null object tells the handler that no reply arrived.
					UdpUtil.post(handler1, -1, null);
				} else {
					// msg.what is the raw command value, and the object is non-null only for
					// command 214; for example, a packet with command 172 is posted as what 172
					// with a null obj.
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
			// Only one datagram is read per start; after it, the socket is closed and the service
			// stops itself.
			stopSelf();
		}

		private HJT_MSG_QUERY_IP_RSP getReceive(byte[] receivedata) {
			LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> networkTask1 -> run -> getReceive");
			HJT_MSG_QUERY_IP_RSP prot = null;
			c = CommonMethods.getCmdValue(receivedata);
			if (c == 214) {
				try {
					prot = service.HJT_MSG_QUERY_IP_RSPReceive(receivedata);
				} catch (IOException e) {
					e.printStackTrace();
					LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
				}
			}
			return prot;
		}

	};

	static {
		GLibrary.getLibrary().i1("NDQ3");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_MSG_QUERY_IP_ReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

}
