package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

public class HJT_TERM_GET_ALLSendService extends Service {
    DeviceManageService service = new DeviceManageService();
    DatagramSocket socket = null;
    Handler handler;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        GLibrary.getLibrary().i1("NDg1");
    }

    public HJT_TERM_GET_ALLSendService() {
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
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDg0");
        }

        @Override
        public void run() {
        }
    };

    private byte[] getSend(HJT_TERM_REQ_MSG obj)  {
        return null;
    }

}
