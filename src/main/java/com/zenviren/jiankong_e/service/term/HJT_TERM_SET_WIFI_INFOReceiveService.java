/*
 * Waits for one UDP reply to the Wi-Fi info command, decodes it and shows the user a toast with
 * the result. onStart calls UdpUtil.expectReply, starts networkTask1, then replaces the public
 * static handler with a main-thread Handler. The worker binds CommonMethods.REPLY_PORT and
 * receives once. It posts the command value with the parsed HJT_TERM_RSP_MSG, or -1 on a null
 * receive, and finally closes the socket and stops the service.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_SET_WIFI_INFOReceiveService extends Service {

    public static String dateString = "";

    public static HJT_GET_ALRM_LIST list;

    public static Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        LogWriter.getInstance().printE("asp", "HJT_SET_ALRM_PROTReceiveService");
        UdpUtil.expectReply();

        // 启动网络线程
        new Thread(networkTask1).start();

        // Created in onStart on the main thread, so this Handler uses the main looper and the
        // toasts below are shown from there.
        handler = new Handler(new Handler.Callback() {
            static {
                GLibrary.getLibrary().i1("NTA0");
            }

            @Override
            public boolean handleMessage(Message msg) {
                // Worked cases: what 0xD1 with error code 0 shows the success text. What 0xD1 with
                // a non-zero code, any other command, or a null obj shows the failure text, and
                // what -1 shows the host-connection timeout text.
                if (msg.what == 0xD1 && msg.obj != null && ((HJT_TERM_RSP_MSG) msg.obj).getErr_code_int() == 0) {
                    Utils.makeText(getApplicationContext(), "设置成功");
                } else {
                    Utils.makeText(getApplicationContext(), msg.what == -1 ? "连接主机超时" : "设置失败");
                }
                return false;
            }

        });


    }

    DatagramSocket socket1 = null;

    /** 创建网络 thread **/
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NTA1");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_SET_WIFI_INFOReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Closes the socket and stops the service whether the receive succeeded, timed out or
            // threw.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };


    /** 接收 传递过来的数据. **/
    private HJT_TERM_RSP_MSG getReceive(byte[] receivedata) {

        // 设备业务类
        DeviceManageService service = new DeviceManageService();
        int cmd = CommonMethods.getCmdValue(receivedata);

        HJT_TERM_RSP_MSG response = new HJT_TERM_RSP_MSG();
        
        try {

            // Only 0xD1 is decoded; other commands, or an IOException from updateWifiSetReceive,
            // return the empty HJT_TERM_RSP_MSG created above.
            switch (cmd) {
                case 0xD1: // 0xD1 HJT_TERM_SET_WIFI_INFO

                    // 更新无线设置.
                    response = service.updateWifiSetReceive(receivedata);
                 
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return response;

    }
}
