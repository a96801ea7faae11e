/*
 * Waits on a background thread for one UDP reply to an open-door request and reacts to it on the
 * main thread. onStart starts networkTask1 and then builds handler1. The task binds
 * CommonMethods.REPLY_PORT and reads one datagram. It posts what = -1 with no object, or the
 * command value with the decoded reply, then closes the socket and stops the service. The handler
 * opens UnLockActivity on success and shows a failure message otherwise.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileOpenDoor_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;
import com.zenviren.jiankong_e.alert.SystemPlayMusicSettings;
import com.zenviren.jiankong_e.alert.UnLockActivity;
import com.zenviren.jiankong_e.util.Utils;

// 开启门锁
public class MobileOpenDoorReceiveService extends Service {
	DatagramSocket socket1 = null;
	public static int c;
	public static int alrm_info = -1;
	public static boolean isalert = false;
	DeviceCallService service = new DeviceCallService();
	List<GPIO_LIST_NODE> listnode;
	/**
	 * An instance field, unlike the static handlers of the other receivers, so only this
	 * instance's task posts to it.
	 */
	public Handler handler1;

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileOpenDoorReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileOpenDoorReceiveService -> onStart");
		UdpUtil.expectReply();
		new Thread(networkTask1).start();
		handler1 = new Handler(new Handler.Callback(){
			static {
				GLibrary.getLibrary().i1("NDY1");
			}


			@Override
			public boolean handleMessage(Message msg) {
				MobileOpenDoor_RSP rsp = (MobileOpenDoor_RSP) msg.obj;
				// A timeout, or a command other than 177 or 170, arrives with a null object and
				// takes the failure branch, as does a nonzero first error code.
				if (rsp != null && rsp.getError_code()[0] == 0) {
					// 开锁成功：提示框显示门口机名称
					SystemPlayMusicSettings.msgActNullBack = HomeMenJinMainAdapter.name;
					Intent intent = new Intent(MobileOpenDoorReceiveService.this, UnLockActivity.class);
					// Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					Utils.makeText(MobileOpenDoorReceiveService.this, "开锁失败", 2000);
				}
				return false;
			}
		});
	}

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDY2");
		}

		public void run() {
			try {
				socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
				byte[] data = UdpUtil.receive(socket1);
				if (data == null) {
					LogWriter.getInstance().print("MobileOpenDoorReceiveService -> networkTask1 -> run -> 接收超时");
					UdpUtil.post(handler1, -1, null);
				} else {
					UdpUtil.post(handler1, CommonMethods.getCmdValue(data), getReceive(data));
				}
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().print("MobileOpenDoorReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
			}
			// Runs after both paths, freeing the reply port before stopSelf.
			UdpUtil.close(socket1);
			stopSelf();
		}
	};
	private MobileOpenDoor_RSP getReceive(byte[] receivedata){
		LogWriter.getInstance().printE("asp", "MobileOpenDoorReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		MobileOpenDoor_RSP prot = null;
		c =  CommonMethods.getCmdValue(receivedata);//收到消息
		// Commands 177 and 170 are both decoded. For example, 177 with a first error code of 0
		// leads the handler to open UnLockActivity, while 175 yields null and the failure message.
		if(c == 177){

			try {
				prot = service.MobileOpenDoorReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().printE("asp", "MobileOpenDoorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
			}
		}
		if(c == 170){

			try {
				prot = service.MobileOpenDoorReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().printE("asp", "MobileOpenDoorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
			}
		}
		return prot;
	}

}
