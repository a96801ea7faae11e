/*
 * Receives one UDP reply on CommonMethods.REPLY_PORT in a background thread, decodes it into an
 * HJT_GET_ALRM_LIST when its command value is 180, and posts the command and result to a Handler.
 * Unlike a public field set from elsewhere, the handler here is private and is created by onStart
 * itself before the worker thread starts. After one reply or a timeout, the worker closes its
 * socket and stops the service.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

/**
 * 获取报警事件，此为后台服务
 *
 */
public class AcquireReceiveService2 extends Service{
	public static String dateString = "";
	private static Handler handler;
	public static HJT_GET_ALRM_LIST list;
	int c;// 记录命令字

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogWriter.getInstance().print("AcquireReceiveService2 -> onCreate");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("AcquireReceiveService2 -> onStart");
		UdpUtil.expectReply();

		// This is created before the thread starts, so the worker reads a handler set by this
		// onStart. With no Looper argument, it is bound to the Looper of the thread running
		// onStart. Its callback returns false, which leaves messages to the base
		// Handler.handleMessage, and that method does nothing with them.
		handler = new Handler(new Handler.Callback() {
			// 通过GLibrary初始化
			static {
				GLibrary.getLibrary().i1("NDA4");
			}

			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});
		new Thread(networkTask1).start();
	}

	// 成员变量
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		// 通过GLibrary初始化
		static {
			// Runs once, when this anonymous Runnable class is initialized, which happens as the
			// service object builds networkTask1.
			GLibrary.getLibrary().i1("NDA5");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				// A null receive result is the timeout path: it is posted as command -1 with a
				// null object.
				if (data == null) {
					LogWriter.getInstance().print("AcquireReceiveService2 -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("AcquireReceiveService2 -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after the post or a caught IOException, so every such attempt ends with the
			// socket closed and the service stopped.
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
		LogWriter.getInstance().print("AcquireReceiveService2 -> onStart -> networkTask1 -> run -> getReceive");
		c = CommonMethods.getCmdValue(receivedata);
		// Only command 180 is decoded; any other command, or an IOException during decoding,
		// leaves the returned list null.
		switch (c) {
		case 180:
			try {
				list = service.selectAlrmReceive(receivedata);
			} catch (IOException e) {
				LogWriter.getInstance().print("AcquireReceiveService2 -> onStart -> networkTask1 -> run -> getReceive -> IOException错误信息:"+e.getMessage());
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return list;
	}

}
