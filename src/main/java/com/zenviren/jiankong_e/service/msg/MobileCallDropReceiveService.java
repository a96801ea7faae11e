/*
 * Waits on CommonMethods.REPLY_PORT for one call-drop reply each time the service is started and
 * logs the outcome. The thread binds the port and reads one datagram. It posts either -1 with null
 * on a timeout, or the command value with the result of getReceive. getReceive parses only command
 * 172 into a MobileCallDrop_RSP. The handler1 created in onStart reads error_code[0] from that
 * object to log success or failure, and the thread closes the socket and calls stopSelf after
 * posting.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCallDrop_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;

public class MobileCallDropReceiveService extends Service {
	public static int alrm_info = -1;
	/**
	 * Static and replaced on every onStart, so the thread posts to the handler of the most recent
	 * start.
	 */
	public static Handler handler1;
	/**
	 * Holds the command value of the last packet that getReceive parsed.
	 */
	public static int c;


	List<GPIO_LIST_NODE> listnode;

	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDUw");
		}

		public void run() {
			try {
				// Binds with 5000 as the second argument; a null result from receive is logged as
				// a receive timeout.
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("MobileCallDropReceiveService -> networkTask1 -> run -> 接收超时");
					// A what of -1 with a null object marks the timeout for the handler, which
					// logs it as "-1 挂断失败".
					UdpUtil.post(handler1, -1, null);
				} else {
					// msg.what is the raw command value; any command other than 172, or a parse
					// failure, posts a null object.
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileCallDropReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
			stopSelf();
		}
	};

	DeviceCallService service = new DeviceCallService();

	private MobileCallDrop_RSP getReceive(byte[] receivedata) {
		MobileCallDrop_RSP prot = null;
		
		LogWriter.getInstance().print("MobileCallDropReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		
		
		c = CommonMethods.getCmdValue(receivedata);
		// 只处理命令字172
		if (c == 172) {
			try {
				prot = service.MobileCallDropReceive(receivedata);
			} catch (IOException e) {
				
				e.printStackTrace();
				LogWriter.getInstance().print("MobileCallDropReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" +e.getMessage());
			}
		}
		return prot;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		LogWriter.getInstance().print("MobileCallDropReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		LogWriter.getInstance().print("MobileCallDropReceiveService -> onStart");
		UdpUtil.expectReply();
		
		new Thread(networkTask1).start();

		// Created on the main thread in onStart, so the log call below runs on that thread.
		handler1 = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				MobileCallDrop_RSP rsp = (MobileCallDrop_RSP) msg.obj;
				// Success means a non-null response whose first error_code byte is 0; for example,
				// a 172 reply with error_code[0] = 0 logs "172 已挂断", and any other value logs
				// "挂断失败".
				LogWriter.getInstance().print("MobileCallDropReceiveService -> handler1 -> " + msg.what + (rsp != null && rsp.getError_code()[0] == 0 ? " 已挂断" : " 挂断失败"));

				return false;
			}
		});

	}

}
