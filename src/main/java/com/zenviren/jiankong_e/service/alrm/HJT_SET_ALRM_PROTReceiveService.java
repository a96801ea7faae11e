/*
 * Waits for one reply to a protection setting and posts the outcome to the public static handler.
 * onStart calls UdpUtil.expectReply and starts a worker that binds the reply port with 5000 as its
 * timeout argument and receives one datagram. The worker posts what -1 with a null obj on no data,
 * or the command value with getReceive's int. getReceive decodes only command 0xB8 and returns -1
 * otherwise. The socket is closed and the service stops after that one receive.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.ALarm_Service;
import com.zenvelix.hex.service.CommonMethods;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_SET_ALRM_PROTReceiveService extends Service {
	public static String dateString = "";
	/**
	 * No handler is created in this class, so posts go to whatever handler was last stored in this
	 * field from outside.
	 */
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;

	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDI0");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("HJT_SET_ALRM_PROTReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALRM_PROTReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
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
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

	/**
	 * 对收到的命令进行分析，之后判断，确定是那种命令的返回
	 */
	private int getReceive(byte[] recFromSer) {
		ALarm_Service service = new ALarm_Service();
		LogWriter.getInstance().print("HJT_SET_ALRM_PROTReceiveService -> networkTask1 -> run -> getReceive");

		int result = -1;
		int cmdValue = CommonMethods.getCmdValue(recFromSer);
		// Checks 0xB8 where the profile receiver checks 0xB7, so a reply to the other command
		// yields -1.
		if (cmdValue == 0xB8) {// 设置模式
			try {
				result = service.setAlarmReceive(recFromSer);
			} catch (IOException e) {
				LogWriter.getInstance().printE("asp", "HJT_SET_ALRM_PROTReceiveService -> networkTask1 -> run -> getReceive -> IOException错误信息:" + e.getMessage());
				e.printStackTrace();
			}
		}
		return result;
	}
}
