/*
 * Waits on a background thread for one UDP reply on CommonMethods.REPLY_PORT, then posts its
 * command value and decoded content to the static handler. onStart calls UdpUtil.expectReply and
 * starts networkTask1, which binds, receives once, posts, closes the socket and stops the service.
 * getReceive turns a command-182 packet into an HJT_SET_ALRM_PROF through
 * HJT_SET_ALRM_PROFService.selectProfReceive.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.HJT_SET_ALRM_PROFService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_GET_ALRM_PROFReceiveService extends Service{
	public static String dateString = "";
	/**
	 * This class never assigns handler; the worker posts to whatever Handler this field holds when
	 * the reply or timeout arrives.
	 */
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFReceiveService -> onCreate");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
	}

	// 成员变量
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDE1");
		}

		@Override
		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				// A null receive result is treated as a timeout and posted as command -1 with a
				// null object.
				if (data == null) {
					LogWriter.getInstance().print("HJT_GET_ALRM_PROFReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler, -1, null);
				} else {
					// For command 182 the object is the decoded profile; for any other command,
					// such as 180, the message carries 180 and a null object.
					UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("HJT_GET_ALRM_PROFReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Reached after the post or a caught IOException, so the socket is closed and the
			// service stopped in both cases.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	/**
	 * 解析数据包，命令字为182时返回解析结果，否则返回null
	 */
	private HJT_SET_ALRM_PROF getReceive(byte[] receivedata) {
		HJT_SET_ALRM_PROFService service = new HJT_SET_ALRM_PROFService();
		HJT_SET_ALRM_PROF result = null;
		LogWriter.getInstance().print("HJT_GET_ALRM_PROFReceiveService -> networkTask1 -> run -> getReceive");
		int c = CommonMethods.getCmdValue(receivedata);
		switch (c) {
		// Any command other than 182, or an IOException while decoding, leaves result null; that
		// IOException is logged through printE.
		case 182:
			try {
				result = service.selectProfReceive(receivedata);
			} catch (IOException e) {
				LogWriter.getInstance().printE("asp", "HJT_GET_ALRM_PROFReceiveService -> networkTask1 -> run -> getReceive -> IOException错误信息:" + e.getMessage());
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return result;
	}

}
