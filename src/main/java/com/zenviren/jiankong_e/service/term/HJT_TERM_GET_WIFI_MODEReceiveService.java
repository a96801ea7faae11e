/*
 * Listens once for a Wi-Fi mode reply and passes the parsed result to the Handler in the static
 * handler field. Each onStart runs a worker thread that binds CommonMethods.REPLY_PORT, reads one
 * datagram, posts it, closes the socket and stops the service. If the receive times out, it posts
 * what = -1 with a null obj. Otherwise what is the datagram's command value and obj is whatever
 * getReceive returned, which may be null.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_MODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_GET_WIFI_MODEReceiveService extends Service {

    /**
     * This field is static and shared by all instances. The worker thread reads it at post time,
     * so callers set it before starting the service.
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
        LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> onStart");
        UdpUtil.expectReply();
        new Thread(networkTask1).start();

    }

    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDky");
        }

        @Override
        public void run() {
            try {
                // A null from receive marks the timeout case below. The value 5000 is the second
                // argument to bind.
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // These calls sit outside the try, so an attempt ends with the socket closed and the
            // service stopped even after an IOException.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };

    /**
     * Here the result starts as null rather than as an empty bean, and only command 206 is parsed.
     * Any other command, or an IOException while parsing, is therefore posted with a null obj. For
     * example, command 208 posts what = 208 with obj = null.
     */
    private HJT_TERM_GET_WIFI_MODE getReceive(byte[] receiveData) {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int Cmd = CommonMethods.getCmdValue(receiveData);
        HJT_TERM_GET_WIFI_MODE hjtGetWifiMode = null;
        switch (Cmd) {
            case 206:
                try {
                    hjtGetWifiMode = service.connNetSelectReceive(receiveData);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogWriter.getInstance().print("HJT_TERM_GET_WIFI_MODEReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
                }
                break;
        }
        return hjtGetWifiMode;

    }


}
