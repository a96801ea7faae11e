/*
 * Receives one UDP reply to command 201, the value HJT_TERM_EDIT_ADDSendService sends, and posts
 * it to the static handler. onStart calls UdpUtil.expectReply and starts networkTask1. That task
 * binds socket1 to CommonMethods.REPLY_PORT and waits for one datagram. It posts what -1 with no
 * object when nothing arrives, or otherwise the command value with the getReceive result, and then
 * closes the socket and stops the service. This class never assigns handler, unlike the remove and
 * update receivers, so the result reaches whatever Handler another component stored there.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_EDIT_ADDReceiveService extends Service {
    /**
     * udp协议接收端
     */
    DatagramSocket socket1 = null;
    public static HJT_GET_ALRM_LIST list;
    /**
     * Static and set from outside; networkTask1 reads it only at the moment it posts.
     */
    public static Handler handler;
    /**
     * 获取时间值
     */
    public static String dateString = "";
    public HJT_TERM_EDIT_ADDReceiveService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> onCreate");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> onStart");
        // Runs before the worker thread exists, so it always comes before the bind in
        // networkTask1.
        UdpUtil.expectReply();
        Thread thread = new Thread(networkTask1);
        thread.start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDcy");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    // For a command other than 201, the posted object is an empty HJT_TERM_RSP_MSG
                    // rather than null.
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Closing and stopping here, after success, timeout or IOException, limits each start
            // to one datagram.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };

    /**
     * obj starts as a new HJT_TERM_RSP_MSG, so every received datagram yields a non-null result.
     * Only command 201 is parsed by editDeviceReceive.
     */
    private HJT_TERM_RSP_MSG getReceive(byte[] receivedata)  {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int cmd = CommonMethods.getCmdValue(receivedata);
        HJT_TERM_RSP_MSG obj = new HJT_TERM_RSP_MSG();
        if(cmd == 201) {
            try {
                // If parsing throws, obj keeps the empty instance created above.
                obj = service.editDeviceReceive(receivedata);
            } catch (IOException e) {
                LogWriter.getInstance().print("HJT_TERM_EDIT_ADDReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return obj;
    }
 }
