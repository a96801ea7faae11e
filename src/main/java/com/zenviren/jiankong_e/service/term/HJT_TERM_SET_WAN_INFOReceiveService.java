/*
 * Waits on the reply port for one UDP packet answering the WAN settings command, parses it and
 * hands the result to a shared Handler. onStart calls UdpUtil.expectReply and then starts
 * networkTask1 on a new thread. That thread binds CommonMethods.REPLY_PORT and receives once. It
 * then posts either -1 with no object, or the packet's command value with the parsed
 * HJT_TERM_SET_WAN_INFO_RSP, and finally closes the socket and stops the service. The handler is
 * public static and only read here, so whatever Handler other code stored in it receives the
 * outcome.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_TERM_SET_WAN_INFO_RSP;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_SET_WAN_INFOReceiveService extends Service {

    public static String dateString = "";

    public static HJT_GET_ALRM_LIST list;

    /**
     * Read by networkTask1 when posting; this class never assigns it.
     */
    public static Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_SET_WAN_INFOReceiveService -> onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_SET_WAN_INFOReceiveService -> onStart");
        UdpUtil.expectReply();
        new Thread(networkTask1).start();
    }

    DatagramSocket socket1 = null;


    /** 接收 传递过来的数据. **/
    private HJT_TERM_SET_WAN_INFO_RSP getReceive(byte[] receivedata) {

        // 设备业务类
        DeviceManageService service = new DeviceManageService();

        LogWriter.getInstance().print(
                "HJT_TERM_SET_WAN_INFOReceiveService -> onStart -> networkTask1 -> run -> getReceive");

        // 取得命令
        int cmd = CommonMethods.getCmdValue(receivedata);

        // 执行返回数据.
        HJT_TERM_SET_WAN_INFO_RSP response = new HJT_TERM_SET_WAN_INFO_RSP();

        try {

            // Only command 0xD3 is parsed; any other value returns the empty response built above,
            // and so does an IOException thrown by netConfigReceive.
            switch (cmd) {
                case 0xD3: // 0xD3 HJT_TERM_SET_WAN_INFO
                    response = service.netConfigReceive(receivedata);
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
            LogWriter
                    .getInstance()
                    .print(
                            "HJT_TERM_SET_WAN_INFOReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException \u7684\u9519\u8bef\u4fe1\u606f:"
                                    + e.getMessage());

        }

        return response;

    }

    /** 创建网络 thread **/
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NTAw");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                // A null from UdpUtil.receive is logged as a receive timeout and reported as -1
                // with no object.
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_SET_WAN_INFOReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_SET_WAN_INFOReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Runs after success, timeout or IOException alike, so the reply port is released and
            // the service stops after exactly one receive attempt.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };
}
