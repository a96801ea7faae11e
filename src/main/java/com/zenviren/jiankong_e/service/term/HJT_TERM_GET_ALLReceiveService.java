/*
 * Receives one UDP reply and posts it to the static handler; a command-204 reply is decoded by
 * DeviceManageService.wifiDeviceReceive. onStart calls UdpUtil.expectReply and starts
 * networkTask1. That task binds socket1 to CommonMethods.REPLY_PORT, reads one datagram and
 * records in isTimeOut whether nothing came. It posts what -1 or the command value with the
 * getReceive result, and then closes the socket and stops the service.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_TERM_GET_ALL;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_GET_ALLReceiveService extends Service {

    /**
     * Starts true and is overwritten on each run with whether the receive returned null.
     */
    private boolean isTimeOut = true;
    DatagramSocket socket1 = null;
    public static HJT_GET_ALRM_LIST list;
    /**
     * Built by the no-argument constructor during class initialization, so it takes the looper of
     * whichever thread first loads this class, unless another component replaces it.
     */
    public static Handler handler = new Handler();
    /**
     * 获取时间值
     */
    public static String dateString = "";
    public HJT_TERM_GET_ALLReceiveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_GET_ALLReceiveService -> onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_GET_ALLReceiveService -> onStart");
        // Called before the worker thread starts, so it precedes the bind in networkTask1.
        UdpUtil.expectReply();
        Thread thread = new Thread(networkTask1);
        thread.start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDgz");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                isTimeOut = data == null;
                if (isTimeOut) {
                    LogWriter.getInstance().print("HJT_TERM_GET_ALLReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    // For commands other than 204, the posted object is null, unlike the edit
                    // receivers, which post an empty response.
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_GET_ALLReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Runs after success, timeout or IOException, so each start handles at most one
            // datagram.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };


    /**
     * Decodes only command 204, with wifiDeviceReceive. Any other command, or an IOException
     * (logged through printE), returns null.
     */
    private HJT_TERM_GET_ALL getReceive(byte[] receivedata)  {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_GET_ALLReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int cmd = CommonMethods.getCmdValue(receivedata);
        HJT_TERM_GET_ALL obj = null;
        if(cmd == 204) {
            try {
                obj = service.wifiDeviceReceive(receivedata);
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().printE("asp","HJT_TERM_GET_ALLReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息" + e.getMessage());
            }
        }
        return obj;
    }
}
