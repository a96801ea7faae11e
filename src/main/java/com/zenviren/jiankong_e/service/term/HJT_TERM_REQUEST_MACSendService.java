/*
 * Android service shell for the HJT_TERM_REQUEST_MAC request. It holds a DeviceCallService, a
 * Handler and a DatagramSocket, and keeps a network Runnable meant to run off the main thread. It
 * follows the same layout as the other send services in this package.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQUEST_MAC;
import com.zenvelix.hex.service.DeviceCallService;

import java.net.DatagramSocket;

public class HJT_TERM_REQUEST_MACSendService extends Service {
    /** 设备业务类  **/
    DeviceCallService service = new DeviceCallService();

    Handler handler;

    /** socket **/
    DatagramSocket socket = null;

    static {
        GLibrary.getLibrary().i1("NDk5");
    }

    /** 
     * 取得对应参数通信要求的字节数组.
     */
    private byte[] getSend(HJT_TERM_REQUEST_MAC element) {
        return null;
    }


    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    /** 创建网络 thread **/
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDk4");
        }

        @Override
        public void run() {

        }
    };
}
