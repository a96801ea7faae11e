/*
 * Sends the Wi-Fi settings held in HomeSettingWifiActivity.info as a single UDP datagram. onCreate
 * wraps HJT_TERM_SET_WIFI_INFOSendServiceCallback in a Handler, and onStart runs networkTask on a
 * new thread. The thread sets a new AB_MSG_HEAD built from this service and encodes the message
 * through getSend and DeviceManageService.updateWifiSetSend. It sends the result from a fresh
 * socket, then closes it and stops the service.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_INFO;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.HomeSettingWifiActivity;

public class HJT_TERM_SET_WIFI_INFOSendService extends Service {
    /** 设备业务类  **/
    DeviceManageService service = new DeviceManageService();

    /** 处理送信处理  **/
    Handler handler;

    /** socket **/
    DatagramSocket socket = null;

    static {
        GLibrary.getLibrary().i1("NTA3");
    }

    /** 
     * 取得对应参数通信要求的字节数组.
     */
    private byte[] getSend(HJT_TERM_GET_WIFI_INFO element) {
        byte[] sendData = null;
        LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOSendService -> onStart -> networkTask -> run -> getSend");
        try {
            sendData = service.updateWifiSetSend(element);
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
        }
        return sendData;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOSendService -> onCreate");
        handler = new Handler(new HJT_TERM_SET_WIFI_INFOSendServiceCallback(this));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOSendService -> onStart");
        new Thread(networkTask).start();
    }

    /** 创建网络 thread **/
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NTA2");
        }

        @Override
        public void run() {
            // The static field is read when the thread runs, not when the service starts; if it is
            // null, the next line throws before the socket is created.
            HJT_TERM_GET_WIFI_INFO info = HomeSettingWifiActivity.info;
            info.getHead().setHead(new AB_MSG_HEAD(HJT_TERM_SET_WIFI_INFOSendService.this));
            try {
                socket = new DatagramSocket();
                UdpUtil.send(socket, getSend(info));
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Runs on both the sent and the failed path, so each run sends at most once and then
            // ends the service.
            UdpUtil.close(socket);
            stopSelf();
        }
    };
}
