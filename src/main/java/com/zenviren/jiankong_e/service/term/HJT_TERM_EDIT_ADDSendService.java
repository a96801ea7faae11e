package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_EDIT;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import java.util.List;

public class HJT_TERM_EDIT_ADDSendService extends Service {
    /**
     * Created once per service instance.
     */
    DeviceManageService service = new DeviceManageService();
    /**
     * Starts null here, while the update and remove senders start with an empty list.
     */
    private List<HJT_TERM_QUERY_RSP_INFO> list = null;
    DatagramSocket socket = null;
    Handler handler;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        GLibrary.getLibrary().i1("NDc0");
    }

    public HJT_TERM_EDIT_ADDSendService() {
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
            GLibrary.getLibrary().i1("NDcz");
        }

        @Override
        public void run() {
        }
    };

    private byte[] getSend(HJT_TERM_EDIT obj)  {
        return null;
    }
}
