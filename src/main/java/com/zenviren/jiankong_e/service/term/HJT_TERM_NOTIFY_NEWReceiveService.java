/*
 * Keeps a long-running listener on CommonMethods.TERM_PORT and reacts to two kinds of pushed
 * datagrams. Command 205 turns each newly joined host into a status-bar notification, and command
 * 213 opens FoundPhonePushActivity. The worker thread networkTask1 loops on receive, parses each
 * datagram with getReceive or getFoundPhoneReceive, and posts the result to handler. handleMessage
 * then shows the notification or starts the activity. The socket stays open across datagrams and
 * is closed in onDestroy, and this service never calls stopSelf itself.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.zenviren.jiankong_e.HomeFangquMainActivity;
import com.zenviren.jiankong_e.FoundPhonePushActivity;
import com.zenviren.jiankong_e.HomeWifiListActivity;
import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.service.UdpUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.bean.HJT_TERM_NOTIFY_NEW;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.Calendar;

public class HJT_TERM_NOTIFY_NEWReceiveService extends Service {

    public static HJT_GET_ALRM_LIST list;
    public static String dateString = "";
    /**
     * Static, and reassigned from getSystemService by each notification method before use.
     */
    public static NotificationManager mNotificationManager = null;
    DatagramSocket socket1 = null;
    /**
     * An instance field, unlike the static handlers of the one-shot receivers. It is assigned in
     * onStart and read by the worker thread each time it posts.
     */
    public Handler handler;
    public static Handler foundHandler;

    /**
     * The id used by setNotifi1. getNotifi2 always uses 555, so notifications from the two methods
     * never replace each other.
     */
    private int mNotificationId = 1000;
    private PendingIntent mPIContent;
    private PendingIntent mPIDelete;

    private int mFlagContent = 100;
    private int mFlagDelete = 102;
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDk2");
        }

        @Override
        public void run() {
            // 已在监听时不再重复绑定
            if (socket1 != null && !socket1.isClosed()) {
                return;
            }
            try {
                // Bound with 0 as the second argument, whereas the one-shot receivers pass 5000.
                // The loop below keeps reading until the socket is closed.
                socket1 = UdpUtil.bind(CommonMethods.TERM_PORT, 0);
                while (!socket1.isClosed()) {
                    byte[] data = UdpUtil.receive(socket1);
                    // Datagrams with any command other than 205 or 213 are read and dropped. For
                    // example, a command 210 datagram on this port produces no message.
                    int cmd = CommonMethods.getCmdValue(data);
                    if (cmd == 205) {
                        UdpUtil.post(handler, cmd, getReceive(data));
                    } else if (cmd == 213) {
                        UdpUtil.post(handler, cmd, getFoundPhoneReceive(data));
                    }
                }
            } catch (IOException e) {
                LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onStart -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Reached when the loop ends or receive throws, for example after onDestroy closes the
            // socket. In the IOException path this is where the socket gets closed.
            UdpUtil.close(socket1);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onStart");
        new Thread(networkTask1).start();
        // A new Handler is built on every onStart, replacing the one the listener posts to.
        // Because onStart runs on the main thread, handleMessage runs there too, which lets it
        // start activities and post notifications.
        handler = new Handler(new Handler.Callback() {
            static {
                GLibrary.getLibrary().i1("NDk1");
            }

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 205) {
                    // 新终端接入：通知栏提示
                    HJT_TERM_NOTIFY_NEW result = (HJT_TERM_NOTIFY_NEW) msg.obj;
                    // Each host in the info list triggers a call to getNotifi2, and every call
                    // reuses id 555. So with three new hosts, only the last host's name stays
                    // visible.
                    for (int i = 0; i < result.getInfoList().size(); i++) {
                        getNotifi2(result.getInfoList().get(i).getHost_name_str());
                    }
                } else if (msg.what == 213) {
                    // 手机找回：弹出响铃界面
                    HJT_TERM_GET_FoundPhone result = (HJT_TERM_GET_FoundPhone) msg.obj;
                    Intent intent = new Intent(HJT_TERM_NOTIFY_NEWReceiveService.this, FoundPhonePushActivity.class);
                    // Needed because the activity is started from a Service context rather than
                    // from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The head's int command type is passed as a String extra under the key
                    // cmdType, so a value of 7 arrives as "7".
                    intent.putExtra("cmdType", String.valueOf(result.getHead().getCmd_typeInt()));
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onDestroy");
        // Closing the socket lets the listener loop end, since its condition checks isClosed.
        UdpUtil.close(socket1);
    }

    /**
     * Only command 205 is parsed, through newDeviceConnReceive. Any other command, or an
     * IOException, returns an empty HJT_TERM_NOTIFY_NEW. The worker calls this method only for
     * 205.
     */
    private HJT_TERM_NOTIFY_NEW getReceive(byte[] receiveData) {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int Cmd = CommonMethods.getCmdValue(receiveData);
        HJT_TERM_NOTIFY_NEW result = new HJT_TERM_NOTIFY_NEW();
        switch (Cmd) {
            case 205:
                try {
                    result = service.newDeviceConnReceive(receiveData);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogWriter.getInstance().print("HJT_TERM_NOTIFY_NEWReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
                }
                break;
        }
        return result;
    }

    /**
     * Builds a default HJT_TERM_GET_FoundPhone from the application context first, so an
     * IOException during parsing returns that default. Only command 213 is parsed, and the worker
     * calls this method only for 213.
     */
    private HJT_TERM_GET_FoundPhone getFoundPhoneReceive(byte[] receiveData) {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("FoundPhoneReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int Cmd = CommonMethods.getCmdValue(receiveData);
        HJT_TERM_GET_FoundPhone hjtTermFoundPhone = new HJT_TERM_GET_FoundPhone(getApplicationContext());

        switch (Cmd) {
            case 213:
                try {
                    hjtTermFoundPhone = service.foundPhoneReceive(getApplicationContext(), receiveData);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogWriter.getInstance().printE("asp", "FoundPhoneReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
                }
                break;
        }
        return hjtTermFoundPhone;

    }

    /**
     * Shows a big-text, auto-cancel, maximum-priority notification under mNotificationId. Its
     * content and delete actions are broadcasts created with FLAG_CANCEL_CURRENT, so each call
     * replaces the earlier PendingIntents for request codes 100 and 102.
     */
    public void setNotifi1(String name) {
        String title = "本地接入";
        String content = name + "接入";
        Intent intent1 = new Intent(this, HomeFangquMainActivity.class);
        mPIContent = PendingIntent.getBroadcast(this, mFlagContent, intent1,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // A broadcast with the custom ACTION_DELETE action, which fires when the user dismisses
        // the notification.
        Intent intent3 = new Intent(ACTION_DELETE);
        mPIDelete = PendingIntent.getBroadcast(this, mFlagDelete, intent3,
                PendingIntent.FLAG_CANCEL_CURRENT);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setAutoCancel(true)
                .setContentIntent(mPIContent).setContentText(content)
                .setContentTitle(title).setDeleteIntent(mPIDelete)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)).setOngoing(false)
                .setTicker("欣智家").setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.xinzhijia, 0);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);
        style.setBigContentTitle(title);

        mBuilder.setStyle(style);
        Notification notification1 = mBuilder.build();

        Intent intent = new Intent(this, HomeWifiListActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // This is called after build(), so it overrides the builder's content intent with one for
        // HomeWifiListActivity.
        notification1.setLatestEventInfo(this, title, content, contentIntent);
        mNotificationManager.notify(mNotificationId, notification1);
    }

    private static final String ACTION_DELETE = "com.example.delete";
    private static final String ACTION_CONTENT = "com.zenviren.jiankong_e.HomeFangquMainActivity";

    /**
     * Shows an old-style Notification under the fixed id 555 that opens HomeWifiListActivity by
     * class name when tapped. Repeated calls update that one entry instead of adding new ones.
     */
    private void getNotifi2(String name) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String tickerText = "通知栏标题";
        long when = System.currentTimeMillis();

        Notification notification = new Notification(R.drawable.xinzhijia,
                tickerText, when);

        CharSequence title = "本地接入";
        CharSequence content = name + "接入";
        Intent notificationIntent = new Intent();
        notificationIntent.setClassName(this, "com.zenviren.jiankong_e.HomeWifiListActivity");


        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
        notification.setLatestEventInfo(this, title, content, contentIntent);
        Calendar calendar = Calendar.getInstance();
        int SENCONDS = calendar.get(Calendar.SECOND);
        mNotificationManager.notify(555, notification);
    }


}
