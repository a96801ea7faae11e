/*
 * Waits on a background thread for one UDP reply on CommonMethods.REPLY_PORT and posts its command
 * value and an int result to the static handler. onStart calls UdpUtil.expectReply and starts
 * networkTask1, which binds, receives once, posts, closes the socket and stops the service.
 * getReceive decodes a command-193 packet through ALarm_Service.setAlarmpwReceive.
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

public class HJT_SET_ALARM_PWReceiveService extends Service {
	public static String dateString = "";
	/**
	 * This class never assigns handler; the worker posts to whatever Handler this field holds at
	 * that moment.
	 */
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

	// 成员变量
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDE4");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				// A null receive result is the timeout path: it is posted as command -1 with a
				// null object.
				if (data == null) {
					LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					// For command 193 the posted object is the int from setAlarmpwReceive; for any
					// other command it is -1.
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Reached after the post or a caught IOException, so every such attempt closes the
			// socket and stops the service.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	/**
	 * 解析数据包，命令字为193时返回解析结果，否则返回-1
	 */
	private int getReceive(byte[] receivedata) {
		ALarm_Service service = new ALarm_Service();
		// -1 is the result for any command other than 193 and for an IOException during decoding.
		int result = -1;
		LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> networkTask1 -> run -> getReceive");
		int c = CommonMethods.getCmdValue(receivedata);
		switch (c) {
		case 193:
			try {
				result = service.setAlarmpwReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_SET_ALARM_PWReceiveService -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
			}
			break;
		default:
			break;
		}
		return result;
	}

}
