/*
 * Waits for one reply from the host to a profile save and shows the outcome as a toast. The worker
 * started in onStart binds the reply port, receives one datagram, and posts one of two messages:
 * what -1 with a null obj when nothing arrives, or the command value with getReceive's int. The
 * handler built right after that start then picks the success, failure or timeout text. The socket
 * is closed and the service stops after the one receive, even after an IOException.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.ALarm_Service;
import com.zenvelix.hex.service.CommonMethods;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_SET_ALRM_PROFReceiveService extends Service {
	public static String dateString = "";
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDIx");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				// A null result is handled as a receive timeout.
				if (data == null) {
					LogWriter.getInstance().print("HJT_SET_ALRM_PROFReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					// A reply with another command still posts its value. getReceive then gives
					// -1, and the handler shows the timeout text, since only what 0xB7 counts as a
					// save reply.
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALRM_PROFReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("HJT_SET_ALRM_PROFReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALRM_PROFReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
		handler = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("NDIw");
			}

			@Override
			public boolean handleMessage(Message msg) {
				// The what test comes first, so a timeout message (what -1, obj null) never
				// reaches the Integer cast. Example: what 0xB7 with obj 0 shows 保存成功, and with obj
				// -1 shows 保存失败.
				if (msg.what == 0xB7 && (Integer) msg.obj == 0) {
					Utils.makeText(HJT_SET_ALRM_PROFReceiveService.this, "保存成功", 2000);
				} else if (msg.what == 0xB7) {
					Utils.makeText(HJT_SET_ALRM_PROFReceiveService.this, "保存失败", 2000);
				} else {
					Utils.makeText(HJT_SET_ALRM_PROFReceiveService.this, "连接主机超时，请稍后再试", 2000);
				}
				return false;
			}
		});
	}

	/**
	 * 对收到的命令进行分析，之后判断，确定是那种命令的返回
	 */
	private int getReceive(byte[] recFromSer) {
		ALarm_Service service = new ALarm_Service();
		LogWriter.getInstance().printE("asp", "HJT_SET_ALRM_PROFReceiveService -> onStart -> networkTask1 -> run -> getReceive");

		// Stays -1 for any other command and when setAlarmReceive throws.
		int result = -1;
		int cmdValue = CommonMethods.getCmdValue(recFromSer);
		if (cmdValue == 0xB7) {// 设置模式
			try {
				result = service.setAlarmReceive(recFromSer);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALRM_PROFReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
			}
		}
		return result;
	}
}
