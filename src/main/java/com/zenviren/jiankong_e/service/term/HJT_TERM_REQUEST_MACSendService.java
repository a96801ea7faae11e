package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQUEST_MAC;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

/**
 * Started-only service. Each instance owns its own DeviceCallService, so nothing in it is shared
 * with other instances.
 */
public class HJT_TERM_REQUEST_MACSendService extends Service {
    /** 设备业务类  **/
    DeviceCallService service = new DeviceCallService();

    Handler handler;

    /** socket **/
    DatagramSocket socket = null;

    static {
        // Runs once, when this class is first initialized, before any instance exists.
        GLibrary.getLibrary().i1("NDk5");
    }

    /** 
     * 取得对应参数通信要求的字节数组.
     */
    private byte[] getSend(HJT_TERM_REQUEST_MAC element) {
        byte[] sendData = null;
        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACSendService -> onStart -> networkTask -> run -> getSend");
        try {
            sendData = service.HJT_TERM_REQUEST_MACSend(element);
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("HJT_TERM_REQUEST_MACSendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
        }
        return sendData;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACSendService -> onCreate");
        handler = new Handler(new HJT_TERM_REQUEST_MACSendServiceCallback(this));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_REQUEST_MACSendService -> onStart");
        new Thread(networkTask).start();
    }

    /** 创建网络 thread **/
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDk4");
        }

        @Override
        public void run() {
            HJT_TERM_REQUEST_MAC mac = new HJT_TERM_REQUEST_MAC();
            mac.getHead().setHead(new AB_MSG_HEAD(HJT_TERM_REQUEST_MACSendService.this));
            try {
                socket = new DatagramSocket();
                UdpUtil.send(socket, getSend(mac));
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_REQUEST_MACSendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
            }
            UdpUtil.close(socket);
            stopSelf();
        }
    };
}
