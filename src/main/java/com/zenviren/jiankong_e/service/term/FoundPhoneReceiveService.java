/*
 * Waits once for a UDP reply and reports it through the static handler; a command-213 reply is
 * decoded by DeviceManageService.foundPhoneReceive. Each start calls UdpUtil.expectReply, then
 * networkTask1 runs on a worker thread. It binds socket1 to CommonMethods.REPLY_PORT and reads one
 * datagram. It posts either what -1 with no object, or the command value with the getReceive
 * result, and then closes the socket and stops the service. handler is read only when posting, so
 * it has to point at the receiver by then.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.service.CommonMethods;

public class FoundPhoneReceiveService extends Service {
    public static Handler foundHandler;
    /**
     * Static so that another component can install the Handler that receives this service's
     * result.
     */
    public static Handler handler;
    DeviceManageService service = new DeviceManageService();
    DatagramSocket socket1 = null;

    static {
        GLibrary.getLibrary().i1("NDcx");
    }

    public FoundPhoneReceiveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("FoundPhoneReceiveService -> onCreate");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("FoundPhoneReceiveService -> onStart");
        UdpUtil.expectReply();
        new Thread(networkTask1).start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDcw");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                // A null from UdpUtil.receive is handled as a timeout and becomes what -1 with a
                // null object.
                if (data == null) {
                    LogWriter.getInstance().print("FoundPhoneReceiveService -> networkTask1 -> run -> 接收超时");
                    UdpUtil.post(handler, -1, null);
                } else {
                    // what carries the raw command value even when it is not 213, and getReceive
                    // then returns null. For example, a command 204 reply posts what 204 with obj
                    // null.
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("FoundPhoneReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Runs after success, timeout or IOException alike, so each start handles at most one
            // datagram before the service stops.
            UdpUtil.close(socket1);
            stopSelf();
        }
    };
    /**
     * Decodes only command 213, through foundPhoneReceive with the application context. Any other
     * command, or an IOException while decoding, gives null.
     */
    private HJT_TERM_GET_FoundPhone getReceive(byte[] receivedata)  {
        LogWriter.getInstance().print("FoundPhoneReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int cmd = CommonMethods.getCmdValue(receivedata);
        HJT_TERM_GET_FoundPhone obj = null;
        if (cmd == 213) {
            try {
                obj = service.foundPhoneReceive(getApplicationContext(), receivedata);
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("FoundPhoneReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
            }
        }
        return obj;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogWriter.getInstance().print("FoundPhoneReceiveService -> onDestroy");
    }
}
