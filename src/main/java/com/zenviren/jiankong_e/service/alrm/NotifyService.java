/*
 * Keeps a UDP listener on the notify port and turns host reports into one of two things: an alarm
 * popup with sound, notification and saved record, or a disarm prompt. Each onStart stores a new
 * handler and starts a thread, which returns at once while socket1 is open. Otherwise the thread
 * binds and loops, passing each datagram to getReceive for command 0x1 and to getReceive1 for
 * 0xBE, and posts any non-null result with the command value in c. The handler runs on the thread
 * that called onStart and launches MainActivity or CheFangHintActivity. onDestroy closes the
 * socket, which ends the loop, and starts the service again.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.zenviren.jiankong_e.HomeFangquMainActivity;
import com.zenviren.jiankong_e.MainActivity;
import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.alert.BAOJINGActivity;
import com.zenviren.jiankong_e.alert.CheFangHintActivity;
import com.zenviren.jiankong_e.bean.BaoJingJiLuBean;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.AB_REPT_ALRM;
import com.zenvelix.hex.bean.HJT_ALRM_RM_PROT;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.ALarm_Service;
import com.zenvelix.hex.service.CommonMethods;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.DatagramSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotifyService extends Service{
	private int mFlagContent = 100;
	private int mFlagDelete = 102;
	private PendingIntent mPIContent;
	private PendingIntent mPIDelete;

    /**
     * Command value of the latest datagram, used as the posted message's what. Both parsers write
     * it on the listener thread, and since they read the same bytes they store the same value.
     */
    public static int c;
    /**
     * -1 until the first 0x1 report; after that, the alarm info of the latest one.
     */
    public static int alrm_info = -1;
    public static boolean startService = false;
    
    public static NotificationManager mNotificationManager = null;

	Handler handler1;
	private static final String ACTION_CONTENT = "com.zenviren.jiankong_e.HomeFangquMainActivity";
	private static final String ACTION_DELETE = "com.ttdevs.delete";
	/**
	 * Doubles as the listener guard: non-null and open means a thread already listens.
	 */
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDI4");
		}

		@Override
		public void run() {
			// 已在监听时不再重复绑定
			if (socket1 != null && !socket1.isClosed()) {
				return;
			}
			try {
				// Passes 0 here where the one-shot reply services pass 5000.
				socket1 = UdpUtil.bind(CommonMethods.NOTIFY_PORT, 0);
				while (!socket1.isClosed()) {
					byte[] data = UdpUtil.receive(socket1);
					// Each datagram goes through both parsers, and at most one can return
					// non-null: one checks for 0x1, the other for 0xBE. Any other command is
					// dropped.
					AB_REPT_ALRM alrm = getReceive(data);
					if (alrm != null) {
						// c was just set by getReceive, so what is 0x1 here. handler1 is read at
						// each post, so the newest handler from onStart receives it.
						UdpUtil.post(handler1, c, alrm);
					}
					HJT_ALRM_RM_PROT prot = getReceive1(data);
					if (prot != null) {
						UdpUtil.post(handler1, c, prot);
					}
				}
			} catch (IOException e) {
				// An IOException ends the loop. socket1 is then closed or null, so the next
				// onStart can bind again.
				LogWriter.getInstance().print("NotifyService -> networkTask1 -> run -> IOException错误信息" + e.getMessage());
			}
			UdpUtil.close(socket1);
		}
	};

	List<GPIO_LIST_NODE> listnode;
	ALarm_Service service = new ALarm_Service();
	private int mNotificationId = 1000;

    @Override
    public IBinder onBind(Intent intent) {
		return null;
    }

    @Override
    public void onCreate() {
		super.onCreate();
		startService = true;
		LogWriter.getInstance().print("NotifyService -> onCreate ");
    }

    @Override
    public void onDestroy() {
		super.onDestroy();
		// Closing the socket ends the listener; startService then asks the system to start this
		// service again, so onCreate and onStart run anew.
		UdpUtil.close(socket1);
		startService = false;
		Intent intent1 = new Intent(NotifyService.this,NotifyService.class);
		LogWriter.getInstance().print("NotifyService -> onDestroy -> 重新启动该service");
		startService(intent1);
    }

    @Override
    public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("NotifyService -> onStart");
		//初始化
		startService = true;
		// Replaced on every onStart; it is created on the calling thread, so messages are handled
		// there.
		handler1 = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("NDI3");
			}

			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0x1) {
					// 报警：由主页弹出报警框
					alrm_info = ((AB_REPT_ALRM) msg.obj).getAlarm_info_int();
					// With alarm info 3, the extra reads 防区3报警 and the record below gets port 防区3.
					Intent intent = new Intent(NotifyService.this, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("isFromService", true);
					intent.putExtra("infonameString", "防区" + alrm_info + "报警");
					startActivity(intent);
					setNotifi1();
					addRecord("防区" + alrm_info, "防区" + alrm_info + "报警");
					// 报警声音，报警框关闭时停止
					if (BAOJINGActivity.mp != null) {
						// The previous player is released first so only one looping sound plays.
						BAOJINGActivity.mp.release();
					}
					// MediaPlayer.create returns null when it cannot prepare the sound, hence the
					// null check before looping.
					BAOJINGActivity.mp = MediaPlayer.create(NotifyService.this,
							RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
					if (BAOJINGActivity.mp != null) {
						BAOJINGActivity.mp.setLooping(true);
						BAOJINGActivity.mp.start();
					}
				} else if (msg.what == 0xBE) {
					// Posts the notification with the fixed ID 333, then opens the disarm prompt.
					setNotifi2();
					// 撤防提示框，确定后进入布防/撤防界面
					Intent intent = new Intent(NotifyService.this, CheFangHintActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("content", "欢迎回家，是否撤防？");
					startActivity(intent);
				}
				return false;
			}
		});
		
		// Each onStart starts another thread; it returns at once while one already listens.
		new Thread(networkTask1).start();
    }

	/**
	 * 对收到的命令进行分析，之后判断，确定是那种命令的返回
	 */
	private AB_REPT_ALRM getReceive(byte[] recFromSer) {
		LogWriter.getInstance().print("NotifyService -> networkTask1 -> run -> getReceive");

		c = CommonMethods.getCmdValue(recFromSer);
		AB_REPT_ALRM result = null;
		// Only command 0x1 is decoded; other commands and decode failures return null.
		if (c == 0x1) {
			try {
				result = service.anfangPageReceive(recFromSer);
			} catch (IOException e) {
				LogWriter.getInstance().print("NotifyService -> networkTask1 -> run -> getReceive -> IOException错误信息"+e.getMessage());
				e.printStackTrace();
			}
		}
		return result;
	}

	private HJT_ALRM_RM_PROT getReceive1(byte[] recFromSer) {
		LogWriter.getInstance().print("NotifyService -> networkTask1 -> run -> getReceive1");
		HJT_ALRM_RM_PROT result = null;
		c = CommonMethods.getCmdValue(recFromSer);
		if (c == 0xBE) {
			try {
				result = service.chefangReceive(recFromSer);
			} catch (IOException e) {
				LogWriter.getInstance().print("NotifyService -> networkTask1 -> run -> getReceive1 -> IOException错误信息"+e.getMessage());
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 报警记录，保存在 "baojing"/"jilu"，最新的在前
	 */
	public static List<BaoJingJiLuBean> getRecords(Context context) {
		// A missing key reads as "[]", so the first call returns an empty list.
		String json = context.getSharedPreferences("baojing", Context.MODE_PRIVATE).getString("jilu", "[]");
		return new Gson().fromJson(json, new TypeToken<List<BaoJingJiLuBean>>() {}.getType());
	}

	/**
	 * Rewrites the whole stored list: copies the loaded list into an ArrayList, inserts the new
	 * entry at index 0, and saves with commit, which writes synchronously. Example: stored [B, A]
	 * plus C becomes [C, B, A]; nothing is removed.
	 */
	private void addRecord(String portNumber, String report) {
		BaoJingJiLuBean bean = new BaoJingJiLuBean();
		bean.setPortNumber(portNumber);
		bean.setReport(report);
		bean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		List<BaoJingJiLuBean> list = new ArrayList<BaoJingJiLuBean>(getRecords(this));
		list.add(0, bean);
		SharedPreferences sp = getSharedPreferences("baojing", Context.MODE_PRIVATE);
		sp.edit().putString("jilu", new Gson().toJson(list)).commit();
	}

	/**
	 * Shows the alarm notification under the fixed ID 1000, so a new alarm replaces the previous
	 * one instead of adding another.
	 */
	public void setNotifi1() {
		mPIContent = PendingIntent.getBroadcast(this, mFlagContent,
				new Intent(this, HomeFangquMainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
		mPIDelete = PendingIntent.getBroadcast(this, mFlagDelete, new Intent(ACTION_DELETE),
				PendingIntent.FLAG_CANCEL_CURRENT);

		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this)
				.setAutoCancel(true).setContentIntent(mPIContent) // 设置PendingIntent
				.setContentText("点击进入撤防。")// 设置内容
				.setContentTitle("欢迎回家，是否撤防？") // 设置标题
				.setDeleteIntent(mPIDelete) // 设置动作监听
				.setDefaults(Notification.DEFAULT_LIGHTS)
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(),
								R.drawable.ic_launcher)) // 设置大图标
				.setOngoing(false).setTicker("欣智家").setPriority(Notification.PRIORITY_MAX)
				.setSmallIcon(R.drawable.xinzhijia, 0); // 设置小图标

		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.bigText("点击进入撤防。");
		style.setBigContentTitle("欢迎回家，是否撤防？");
		mBuilder.setStyle(style);

		Notification notification = mBuilder.build();
		//直接跳转到指定的页面
		Intent notificationIntent = new Intent(NotifyService.this, HomeFangquMainActivity.class);

		PendingIntent contentIntent = PendingIntent.getActivity(NotifyService.this, 0, notificationIntent, 0);
		// setLatestEventInfo sets the title, text and content intent again, so a tap opens
		// HomeFangquMainActivity through getActivity rather than through mPIContent.
		notification.setLatestEventInfo(this,"点击进入撤防。","欢迎回家，是否撤防？",contentIntent);
		mNotificationManager.notify(mNotificationId, notification);
	}

	/**
	 * Posts a separate notification under ID 333, so it does not replace the alarm notification
	 * with ID 1000.
	 */
	public void setNotifi2() {
		String ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) getSystemService(ns);
		CharSequence ticker = "通知栏标题";
		Notification notification = new Notification(R.drawable.xinzhijia, ticker,
				System.currentTimeMillis());
		CharSequence contentTitle = "欢迎回家，是否撤防？"; // 通知栏标题
		CharSequence contentText = "点击进入撤防。"; // 通知栏内容
		Intent notificationIntent = new Intent();// 点击该通知后要跳转的Activity
		notificationIntent.setClassName(this, "com.zenviren.jiankong_e.HomeFangquMainActivity");

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification
				.setLatestEventInfo(this, contentTitle, contentText,
						contentIntent);
		Calendar.getInstance().get(Calendar.HOUR);
		mNotificationManager.notify(333, notification);
	}
}
