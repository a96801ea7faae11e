/*
 * Android service that logs its creation, each start and its destruction, and on each start hands
 * networkTask1 to a new background thread so that onStart itself returns at once.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

/**
 * 手机找回接收，服务端推送服务
 */
public class FoundPhoneReceivePushService extends Service {


    public static  DatagramSocket socket1 = null;
    public static Handler foundHandler;
    DeviceManageService service = new DeviceManageService();
    public FoundPhoneReceivePushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this service can only be started, not bound.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("FoundPhoneReceivePushService -> onCreate");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        // The framework's default onStartCommand forwards to this older onStart callback, so this
        // runs once per startService call.
        super.onStart(intent, startId);
        LogWriter.getInstance().print("FoundPhoneReceivePushService -> onStart");
        // A new thread on each start means several starts give several independent runs of
        // networkTask1.
        Thread thread = new Thread(networkTask1);
        thread.start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDY5");
        }

        @Override
        public void run() {
        }
    };
    private HJT_TERM_GET_FoundPhone getReceive(byte[] receivedata)  {
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogWriter.getInstance().print("FoundPhoneReceivePushService -> onDestroy");
    }
}
