/*
 * Sends one HJT_TERM_REQ_MSG over UDP and stops; replies carrying command 204 are decoded by
 * HJT_TERM_GET_ALLReceiveService. Each start runs networkTask on a new thread. It gives the
 * request a fresh AB_MSG_HEAD, encodes it via getSend, sends it from a new DatagramSocket, then
 * closes the socket and calls stopSelf.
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

public class HJT_TERM_GET_ALLSendService extends Service {
    DeviceManageService service = new DeviceManageService();
    DatagramSocket socket = null;
    Handler handler;

    static {
        GLibrary.getLibrary().i1("NDg1");
    }

    public HJT_TERM_GET_ALLSendService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_GET_ALLSendService -> onCreate");
        handler = new Handler(new HJT_TERM_GET_ALLSendCallback(this));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_GET_ALLSendService -> onStart");
        new Thread(networkTask).start();
    }
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDg0");
        }

        @Override
        public void run() {
            HJT_TERM_REQ_MSG req = new HJT_TERM_REQ_MSG();
            // No command value is set on the head here, unlike the edit senders; what goes into
            // the packet is left to wifiDeviceSend.
            req.setHead(new AB_MSG_HEAD(HJT_TERM_GET_ALLSendService.this));
            try {
                // The no-argument constructor binds to any free local port, used only for this
                // single send.
                socket = new DatagramSocket();
                // If encoding threw, the null from getSend is passed straight to UdpUtil.send.
                UdpUtil.send(socket, getSend(req));
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_GET_ALLSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Reached after a send or an IOException, so the socket is released and the service
            // stops after one attempt.
            UdpUtil.close(socket);
            stopSelf();
        }
    };

    /**
     * Returns the bytes from wifiDeviceSend, or null after logging an IOException.
     */
    private byte[] getSend(HJT_TERM_REQ_MSG obj)  {
        byte[] sendData = null;
        LogWriter.getInstance().print("HJT_TERM_GET_ALLSendService -> onStart -> networkTask -> run -> getSend");
        try {
            sendData = service.wifiDeviceSend(obj);
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("HJT_TERM_GET_ALLSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
        }
        return sendData;
    }

}
