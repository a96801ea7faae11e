package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

public class HJT_TERM_GET_WIFI_MODESendService extends Service {

    static {
        GLibrary.getLibrary().i1("NDk0");
    }

    Handler handler;
    /**
     * One DeviceManageService is created per service instance and shared by all requests, whereas
     * the receive services build a new one on each getReceive call.
     */
    DeviceManageService service = new DeviceManageService();
    DatagramSocket socket = null;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {


    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    private byte[] getSend(AB_MSG_HEAD xmlData) {

        return null;
    }

    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDkz");
        }

        @Override
        public void run() {
        }
    };

}
