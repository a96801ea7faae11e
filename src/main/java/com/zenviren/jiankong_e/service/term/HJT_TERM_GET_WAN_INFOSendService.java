/*
 * Sends one WAN-settings query datagram and then stops itself. Each onStart runs networkTask on a
 * new thread. That thread builds an HJT_TERM_REQ_MSG whose head is made from this service and
 * serializes it through DeviceManageService.netConfigSelectSend. It then sends the bytes from a
 * fresh DatagramSocket, closes the socket and calls stopSelf. No reply is read in this class.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class HJT_TERM_GET_WAN_INFOSendService extends Service {

    static {
        GLibrary.getLibrary().i1("NDg4");
    }

    Handler handler;
    /**
     * Created once per service instance and used only by getSend to serialize the request.
     */
    DeviceManageService service = new DeviceManageService();
    DatagramSocket socket = null;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_GET_WAN_INFOSendService -> onCreate");
        // The callback returns false for every message, so this Handler's own handleMessage still
        // runs.
        handler = new Handler(new HJT_TERM_GET_WAN_INFOSendServiceCallback(this));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_GET_WAN_INFOSendService -> onStart");
        new Thread(networkTask).start();
    }

    /**
     * Returns null if netConfigSelectSend throws IOException. networkTask passes whatever comes
     * back straight to UdpUtil.send.
     */
    private byte[] getSend(HJT_TERM_REQ_MSG obj) {
        byte[] sendData = null;
        LogWriter.getInstance().print("HJT_TERM_GET_WAN_INFOSendService -> onStart -> networkTask -> run -> getSend");
        try {
            sendData = service.netConfigSelectSend(obj);
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("HJT_TERM_GET_WAN_INFOSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
        }
        return sendData;
    }

    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDg3");
        }

        @Override
        public void run() {
            HJT_TERM_REQ_MSG req = new HJT_TERM_REQ_MSG();
            req.setHead(new AB_MSG_HEAD(HJT_TERM_GET_WAN_INFOSendService.this));
            try {
                socket = new DatagramSocket();
                UdpUtil.send(socket, getSend(req));
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_GET_WAN_INFOSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Reached on success and on IOException alike, so each start sends at most one
            // datagram and then ends the service.
            UdpUtil.close(socket);
            stopSelf();
        }
    };

}
