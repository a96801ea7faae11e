/*
 * Listens once on the reply port for the device's answer to the Wi-Fi mode command and reports it
 * to the user. onStart logs, calls UdpUtil.expectReply, starts networkTask1, and then sets the
 * public static handler to a main-thread Handler that shows a toast. The worker binds
 * CommonMethods.REPLY_PORT and receives one packet. It passes the command value with the result of
 * getReceive, or -1 and null when nothing arrives, to UdpUtil.post, and closes the socket and
 * stops the service in every case.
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

public class HJT_TERM_SET_WIFI_MODEReceiveService extends Service {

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
        LogWriter.getInstance().print("HJT_TERM_SET_WIFI_MODEReceiveService -> onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_SET_WIFI_MODEReceiveService -> onStart");
        UdpUtil.expectReply();
        new Thread(networkTask1).start();

        // Built on the main thread in onStart, so its callback runs on the main looper.
        handler = new Handler(new Handler.Callback() {
            static {
                GLibrary.getLibrary().i1("NTA4");
            }

            @Override
            public boolean handleMessage(Message msg) {
                // Example: a reply with command 0xCF and error code 0 shows the success text. 0xCF
                // with a null response, which getReceive returns on an IOException, shows the
                // failure text, and -1 shows the timeout text.
                if (msg.what == 0xCF && msg.obj != null && ((HJT_TERM_RSP_MSG) msg.obj).getErr_code_int() == 0) {
                    Utils.makeText(getApplicationContext(), "设置成功");
                } else {
                    Utils.makeText(getApplicationContext(), msg.what == -1 ? "连接主机超时" : "设置失败");
                }
                return false;
            }
        });
    }

    DatagramSocket socket1 = null;


    /** 接收 传递过来的数据. **/
    private HJT_TERM_RSP_MSG getReceive(byte[] receivedata) {

        // 设备业务类
        DeviceManageService service = new DeviceManageService();

        LogWriter.getInstance().print(
                "HJT_TERM_SET_WIFI_MODEReceiveService -> onStart-> networkTask1 -> run -> getReceive");


        int cmd = CommonMethods.getCmdValue(receivedata);
        // Starts as null, unlike the other receive services, so any command other than 0xCF, or a
        // failed decode, yields a null object that the handler's null check turns into a failure
        // toast.
        HJT_TERM_RSP_MSG response = null;
        try {

            switch (cmd) {
                case 0xCF: // 0xCF HJT_TERM_SET_WIFI_MODE

                    // 执行无线连接设置.
                    response = service.connNetSetReceive(receivedata);

                    break;
                default:
                    break;
            }

        } catch (IOException e) {

            LogWriter
                    .getInstance()
                    .print(
                            "HJT_TERM_SET_WIFI_MODEReceiveService -> onStart-> networkTask1 -> run -> getReceive -> IOException \u7684\u9519\u8bef\u4fe1\u606f:"
                                    + e.getMessage());

            e.printStackTrace();

        }


        return response;

    }

    /** 创建网络 thread **/
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NTA5");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_SET_WIFI_MODEReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_SET_WIFI_MODEReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Reached after success, timeout or IOException alike, releasing the reply port before
            // the service stops itself.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };
}
