package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

public class FoundPhoneReceiveService extends Service {
    /**
     * Static handlers are shared by all instances; whichever code assigns one last wins.
     */
    public static Handler foundHandler;
    public static Handler handler;
    DeviceManageService service = new DeviceManageService();
    /**
     * Instance field, unlike the static socket in FoundPhoneReceivePushService.
     */
    DatagramSocket socket1 = null;

    static {
        GLibrary.getLibrary().i1("NDcx");
    }

    public FoundPhoneReceiveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding yields no interface.
        return null;
    }
    @Override
    public void onCreate() {
    }
    @Override
    public void onStart(Intent intent, int startId) {
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDcw");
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
    }
}
