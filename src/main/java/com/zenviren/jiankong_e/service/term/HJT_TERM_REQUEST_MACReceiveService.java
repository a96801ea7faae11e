/*
 * Contains a parser, getReceive, that turns a command-200 datagram into an HJT_TERM_REQUEST_MAC
 * through DeviceCallService. Each onStart starts networkTask1 on a new thread, and its run method
 * returns at once. As a result, no socket is bound, nothing is posted to handler, and the service
 * does not stop itself.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.HJT_TERM_REQUEST_MAC;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;

public class HJT_TERM_REQUEST_MACReceiveService extends Service {

    /**
     * Static and shared by all instances, but nothing in this class posts to it.
     */
    public static Handler handler;
    public static HJT_GET_ALRM_LIST list;
    public static String dateString = "";
    DatagramSocket socket1 = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACReceiveService -> onCreate");


    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACReceiveService -> onStart");
        new Thread(networkTask1).start();
    }

    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDk3");
        }

        @Override
        public void run() {
        }
    };

    /**
     * Only command 200 is parsed. Any other command, or an IOException from DeviceCallService,
     * returns the empty HJT_TERM_REQUEST_MAC created first, so command 205, for example, gives
     * that empty bean.
     */
    private HJT_TERM_REQUEST_MAC getReceive(byte[] receiveData) {

        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACReceiveService -> networkTask1 -> run -> getReceive");
        DeviceCallService ds = new DeviceCallService();
        int Cmd = CommonMethods.getCmdValue(receiveData);
        HJT_TERM_REQUEST_MAC result = new HJT_TERM_REQUEST_MAC();
        switch (Cmd) {
            case 200:
                try {
                    result = ds.HJT_TERM_REQUEST_MACReceive(receiveData);
                } catch (IOException e) {
                    LogWriter.getInstance().print("HJT_TERM_REQUEST_MACReceiveService -> networkTask1 -> run -> getReceive -> IOException错误信息" + e.getMessage());
                    e.printStackTrace();
                }
                break;
        }
        return result;
    }

}
