package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

public class HJT_TERM_GET_WAN_INFOSendService extends Service {

    static {
        GLibrary.getLibrary().i1("NDg4");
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

    private byte[] getSend(HJT_TERM_REQ_MSG obj) {

        return null;
    }

    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDg3");
        }

        @Override
        public void run() {
        }
    };

}
