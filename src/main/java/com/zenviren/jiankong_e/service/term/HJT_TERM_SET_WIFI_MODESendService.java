package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;

/**
 * Started-only service; each instance holds its own DeviceManageService.
 */
public class HJT_TERM_SET_WIFI_MODESendService extends Service {
    /** 设备业务类  **/
    DeviceManageService service = new DeviceManageService();

    /** 处理送信处理  **/
    Handler handler;

    /** socket **/
    DatagramSocket socket = null;

    static {
        // Runs once, when this class is first initialized.
        GLibrary.getLibrary().i1("NTEx");
    }

    /** 
     * 取得对应参数通信要求的字节数组.
     */
    private byte[] getSend(HJT_TERM_REQ_MSG element) {
        return null;
        
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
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
            GLibrary.getLibrary().i1("NTEw");
        }

        @Override
        public void run() {

        }
    };
}
