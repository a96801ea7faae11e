/*
 * Waits on a background thread for one UDP reply on CommonMethods.REPLY_PORT and posts its command
 * value and decoded content to the static handler. onStart calls UdpUtil.expectReply and then
 * starts networkTask1. The task binds socket1, receives once, turns a command-180 packet into an
 * HJT_GET_ALRM_LIST through getReceive, and posts the result. It then closes the socket and stops
 * the service, so each start handles exactly one reply or one timeout.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class AcquireReceiveService extends Service{
	public static String dateString = "";
	/**
	 * This class never assigns handler; the worker thread posts to whatever Handler this field
	 * holds at that moment.
	 */
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;
	/**
	 * Command value of the last packet passed to getReceive; it is written on the worker thread.
	 */
	int c;// 记录命令字

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		LogWriter.getInstance().print("AcquireReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		LogWriter.getInstance().print("AcquireReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

	// 成员变量
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDA3");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				// A null receive result is handled as the timeout case: it is logged and posted as
				// command -1 with a null object.
				if (data == null) {
					LogWriter.getInstance().print("AcquireReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					// For a packet with command 180 the object is the parsed list; for any other
					// command, say 181, the message still carries 181, but the object is null.
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("AcquireReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Reached after a successful post or a caught IOException, so the socket is closed and
			// the service stops either way.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	/**
	 * 解析数据包，命令字为180时返回解析结果，否则返回null
	 */
	private HJT_GET_ALRM_LIST getReceive(byte[] receivedata) {
		HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();
		HJT_GET_ALRM_LIST list = null;
		LogWriter.getInstance().print("AcquireReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		c = CommonMethods.getCmdValue(receivedata);
		switch (c) {
		case 180:
			try {
				list = service.selectAlrmReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("AcquireReceiveService -> onStart -> networkTask1 -> run -> getReceive IOException 的错误信息:"+e.getMessage());
			}
			break;
		default:
			break;
		}
		return list;
	}

}
