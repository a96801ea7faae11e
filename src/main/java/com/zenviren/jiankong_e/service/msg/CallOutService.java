/*
 * Listens on CommonMethods.CALL_PORT for door-unit call packets and turns them into screen and
 * notification actions. A background thread runs networkTask1, which receives each datagram and
 * passes it through getReceive, getReceive2 and getReceive3. Each of these reads the command value
 * into the static c and parses only its own command (150, 171 or 172), so at most one of them
 * returns a message. That message is posted to the static handler1 with c as msg.what. On the main
 * thread, 150 shows a notification, records the call and opens Phone, while 171 and 172 close
 * Phone, its player and the notification; onDestroy closes the socket and starts the service
 * again.
 */
package com.zenviren.jiankong_e.service.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.zenviren.jiankong_e.HomeFangquMainActivity;
import com.zenviren.jiankong_e.HomeMenjinMainActivity;
import com.zenviren.jiankong_e.HomeMenjinRizhiActivity;
import com.zenviren.jiankong_e.Phone;
import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCallCancel;
import com.zenvelix.hex.bean.call.DoorDeviceCallDrop_REQ;
import com.zenvelix.hex.bean.call.DoorDeviceCall_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;

//具体呼叫功能的service
public class CallOutService extends Service {
	public static int alrm_info = -1;
	/**
	 * Static, and replaced with a new Handler on every onStart; networkTask1 posts to whichever
	 * instance is current when a packet arrives.
	 */
	public static Handler handler1;
	/**
	 * Static so the 171/172 branch can cancel the notification posted by setNotifi1; it stays null
	 * until the first 150 message, which is why that branch checks it.
	 */
	public static NotificationManager mNotificationManager = null;
	/**
	 * Written by all three getReceive methods from the same packet, so after each parse it holds
	 * that packet's command value, and that value becomes msg.what.
	 */
	public static int c ;
	public Handler handler = new Handler();
	/**
	 * Also serves as the running flag: networkTask1 skips binding while it is open, and onDestroy
	 * closes it so the loop condition below turns false.
	 */
	DatagramSocket socket1 = null;
	private static final String ACTION_CONTENT = "com.zenviren.jiankong_e.HomeFangquMainActivity";
	private static final String ACTION_DELETE = "com.sampledev.delete";

	List<GPIO_LIST_NODE> listnode;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDM1");
		}

		public void run() {
			// 已在监听时不再重复绑定
			if (socket1 != null && !socket1.isClosed()) {
				return;
			}
			try {
				socket1 = UdpUtil.bind(CommonMethods.CALL_PORT, 0);
				// The loop ends when onDestroy closes the socket or when an IOException leaves it;
				// both paths reach the close at the end of run.
				while (!socket1.isClosed()) {
					byte[] data = UdpUtil.receive(socket1);
					// Every packet goes through all three parsers; for example, a packet with
					// command 171 gets null from getReceive and getReceive3 and a
					// DoorDeviceCallCancel from getReceive2, which is posted as what 171.
					DoorDeviceCall_RSP prot1 = getReceive(data);
					if (prot1 != null) {
						UdpUtil.post(handler1, c, prot1);
					}
					DoorDeviceCallCancel prot2 = getReceive2(data);
					if (prot2 != null) {
						UdpUtil.post(handler1, c, prot2);
					}
					DoorDeviceCallDrop_REQ prot3 = getReceive3(data);
					if (prot3 != null) {
						UdpUtil.post(handler1, c, prot3);
					}
				}
			} catch (IOException e) {
				LogWriter.getInstance().print("CallOutService -> onStart -> networkTask1 -> run -> IOException错误信息:" + e.getMessage());
			}
			UdpUtil.close(socket1);
		}
	};

	DeviceCallService service = new DeviceCallService();
	private PendingIntent mPIContent;
	private PendingIntent mPIDelete;
	/**
	 * The same ID is used by notify in setNotifi1 and by cancel in handler1, so the cancel removes
	 * the call notification.
	 */
	private int mNotificationId = 1000;// 弹出窗口ID
	/**
	 * Distinct request codes keep the two broadcast PendingIntents apart, so FLAG_CANCEL_CURRENT
	 * replaces only the earlier intent that has the same code.
	 */
	private int mFlagContent = 100;// FLAG与操作"点击"相关联
	private int mFlagDelete = 102;// FLAG与操作"划动消除"相关联

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		LogWriter.getInstance().print("CallOutService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		LogWriter.getInstance().print("CallOutService -> onStart");

		try {
			// A new thread starts on every start request; while one already listens, the new copy
			// of networkTask1 returns at once.
			new Thread(this.networkTask1).start();
			// Created in onStart on the main thread, so handleMessage runs there, and the activity
			// and notification calls below happen on that thread.
			handler1 = new Handler(new Handler.Callback() {
				static {
					GLibrary.getLibrary().i1("NDM0");
				}

				@Override
				public boolean handleMessage(Message msg) {
					if (msg.what == 150) {
						// 门口机呼叫：通知栏提示并打开来电界面
						String device_name_str = ((DoorDeviceCall_RSP) msg.obj).getDevice_name_str();
						// Before the new Phone activity starts below, setNotifi1 finishes any open
						// Phone screen, releases its player and resets Phone.CancelFlag and
						// Phone.name.
						setNotifi1(device_name_str, String.valueOf(msg.what));
						HomeMenjinRizhiActivity.addRecord(CallOutService.this, device_name_str);
						Intent intent = new Intent(CallOutService.this, Phone.class);
						// Required because startActivity is called from a Service context rather
						// than from an Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("device_name_str", device_name_str);
						intent.putExtra("infonameString", "门口机呼叫");
						startActivity(intent);
					} else if (msg.what == 171 || msg.what == 172) {
						// 呼叫取消或挂断：关闭来电界面和通知
						if (Phone.context != null) {
							((Activity) Phone.context).finish();
							// Cleared so that a later 171 or 172 message doesn't finish the same
							// activity a second time.
							Phone.context = null;
						}
						if (Phone.mMediaPlayer != null) {
							Phone.mMediaPlayer.release();
							Phone.mMediaPlayer = null;
						}
						if (mNotificationManager != null) {
							mNotificationManager.cancel(mNotificationId);
						}
					}
					// Returning false lets the Handler also run its own handleMessage after this
					// callback.
					return false;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing the socket makes the isClosed check in networkTask1 end its receive loop.
		UdpUtil.close(socket1);

		// Starting the service again right after it is destroyed keeps a listener on CALL_PORT:
		// the new instance has a null socket1, so its networkTask1 binds afresh.
		Intent intent = new Intent(this, CallOutService.class);
		startService(intent);
	}

	private DoorDeviceCall_RSP getReceive(byte[] receivedata) {

		LogWriter.getInstance().print("CallOutService -> onStart -> networkTask1 -> run ->getReceive");

		DoorDeviceCall_RSP prot1 = null;
		c = CommonMethods.getCmdValue(receivedata);
		LogWriter.getInstance().printE("asp", "命令字：" + c);
		// 只处理命令字150
		if (c == 150) {
			try {

				// isHUJIAO is a one-shot flag: when it is set, the next 150 packet is consumed
				// without parsing, the flag is cleared and null is returned, so no call screen
				// appears for that packet.
				if (HomeMenjinMainActivity.isHUJIAO) {
					
					HomeMenjinMainActivity.isHUJIAO = false;

				} else {
					
					// An IOException from parsing is logged and null is returned, so the packet is
					// dropped.
					prot1 = service.doorCallReceive(receivedata);
				}
			} catch (IOException e) {

				LogWriter.getInstance().print(
						"CallOutService -> onStart -> networkTask1 -> run ->getReceive -> IOException错误信息:"
								+ e.getMessage());

				e.printStackTrace();
			}
		}
		return prot1;
	}

	private DoorDeviceCallCancel getReceive2(byte[] receivedata) {

		LogWriter.getInstance().print("CallOutService -> onStart -> networkTask1 -> run ->getReceive2");

		DoorDeviceCallCancel prot2 = null;
		c = CommonMethods.getCmdValue(receivedata);
		LogWriter.getInstance().printE("asp", "命令字：" + c);
		// 只处理命令字171
		if (c == 171) {
			try {

				prot2 = service.doorCallCancelReceive(receivedata);
			} catch (IOException e) {

				LogWriter.getInstance().print(
						"CallOutService -> onStart -> networkTask1 -> run ->getReceive2 -> IOException错误信息:"
								+ e.getMessage());

				e.printStackTrace();
			}
		}
		return prot2;
	}

	private DoorDeviceCallDrop_REQ getReceive3(byte[] receivedata) {

		LogWriter.getInstance().print("CallOutService -> onStart -> networkTask1 -> run ->getReceive3");

		DoorDeviceCallDrop_REQ prot3 = null;
		c = CommonMethods.getCmdValue(receivedata);
		LogWriter.getInstance().printE("asp", "命令字：" + c);
		// 只处理命令字172
		if (c == 172) {
			try {

				// The same one-shot rule applies to command 172 with isQUXIAO: while the flag is
				// set, one drop packet is swallowed and the flag is reset.
				if (HomeMenjinMainActivity.isQUXIAO) {

					HomeMenjinMainActivity.isQUXIAO = false;
				} else {

					prot3 = service.doorCallDropReceive(receivedata);
				}
			} catch (IOException e) {

				LogWriter.getInstance().print(
						"CallOutService -> onStart -> networkTask1 -> run ->getReceive3 -> IOException错误信息:"
								+ e.getMessage());

				e.printStackTrace();
			}
		}
		return prot3;
	}

	/**
	 * Builds the call notification and posts it under mNotificationId, then resets Phone's static
	 * state for the incoming call.
	 */
	public void setNotifi1(String device_name_str, String cString) {

		String contentTitle = "本地接入";// 通知栏标题
		String contentText = "门口机呼叫";// 通知栏内容

		// 点击清除掉时，通过PendingIntent调用自定义的BroadcastReceiver，然后清除Notification
		mPIContent = PendingIntent.getBroadcast(this, mFlagContent, new Intent(
				this, HomeFangquMainActivity.class),
				PendingIntent.FLAG_CANCEL_CURRENT);
		mPIDelete = PendingIntent.getBroadcast(this, mFlagDelete, new Intent(
				ACTION_DELETE), PendingIntent.FLAG_CANCEL_CURRENT);

		mNotificationManager = (NotificationManager) this
				.getSystemService(Service.NOTIFICATION_SERVICE);

		// 创建一个通知
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this)
				.setAutoCancel(true) // 点击后清除
				.setContentIntent(mPIContent)
				.setContentText(contentText)
				.setContentTitle(contentTitle)
				.setDeleteIntent(mPIDelete)
				.setDefaults(Notification.DEFAULT_LIGHTS)
				// 使用默认的灯光提示
				.setLargeIcon(
						BitmapFactory.decodeResource(this.getResources(),
								R.drawable.ic_launcher))
				.setOngoing(false)
				// ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
				.setTicker("欣智家").setPriority(Notification.PRIORITY_MAX) // 设置该通知优先级
				.setSmallIcon(R.drawable.xinzhijia, 0);

		builder.setStyle(new NotificationCompat.BigTextStyle()
				.bigText(contentText).setBigContentTitle(contentTitle));
		// build() runs before setLatestEventInfo below, so the content intent set there replaces
		// mPIContent.
		Notification notification = builder.build();

		// 设置通知的事件消息
		Intent notificationIntent = new Intent(this, DoorCallSendService.class);
		if (Phone.context != null) {
			((Activity) Phone.context).finish();
		}

		if (Phone.mMediaPlayer != null) {
			
			Phone.mMediaPlayer.release();
			Phone.mMediaPlayer = null;
		}
		// DoorCallSendService copies this value into the request it sends.
		Phone.CancelFlag = 0;
		Phone.name = device_name_str;
		PendingIntent contentIntent = PendingIntent.getService(this, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(this,
				contentText, contentTitle, contentIntent);
		// Reusing ID 1000 replaces any earlier call notification instead of adding a second one.
		mNotificationManager.notify(mNotificationId, notification);
	}

}
