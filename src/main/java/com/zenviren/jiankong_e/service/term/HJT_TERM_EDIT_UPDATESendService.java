/*
 * Sends one command-202 request over UDP carrying HomeWifiJieruActivity.infoData;
 * HJT_TERM_EDIT_UPDATEReceiveService checks for command 202 in the reply. Each start runs
 * networkTask on a new thread. It fills an HJT_TERM_EDIT with a fresh AB_MSG_HEAD, a one-element
 * device list and its count. It encodes the request through getSend, sends it from a new
 * DatagramSocket, then closes the socket and calls stopSelf.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_EDIT;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.service.DeviceManageService;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.service.UdpUtil;
import java.io.IOException;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenviren.jiankong_e.HomeWifiJieruActivity;

public class HJT_TERM_EDIT_UPDATESendService extends Service {
    DeviceManageService service = new DeviceManageService();
    /**
     * Replaced on every run, so only the one device from the current request is ever held.
     */
    private List<HJT_TERM_QUERY_RSP_INFO> list = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
    DatagramSocket socket = null;
    Handler handler;

    static {
        GLibrary.getLibrary().i1("NDgy");
    }

    public HJT_TERM_EDIT_UPDATESendService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATESendService -> onCreate");
        handler = new Handler(new HJT_TERM_EDIT_UPDATESendCallback(this));
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATESendService -> onStart");
        new Thread(networkTask).start();
    }
    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDgx");
        }

        @Override
        public void run() {
            HJT_TERM_EDIT edit = new HJT_TERM_EDIT();
            edit.getHead().setHead(new AB_MSG_HEAD(HJT_TERM_EDIT_UPDATESendService.this));
            // 202 is the command value the update receiver requires before it reports 修改成功.
            edit.getHead().getHead().setCmdInt(202);
            list = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
            // The same static infoData feeds the remove sender, so it must hold the device to
            // update before this service starts; count_int becomes 1.
            list.add(HomeWifiJieruActivity.infoData);
            edit.setInfoList(list);
            edit.setCount_int(list.size());
            try {
                // The no-argument constructor binds to any free local port and is used only for
                // this send.
                socket = new DatagramSocket();
                // If encoding failed, the null from getSend goes to UdpUtil.send as is.
                UdpUtil.send(socket, getSend(edit));
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATESendService -> onStart -> networkTask -> run -> IOException 的错误信息:" + e.getMessage());
            }
            // Runs after a send or an IOException, so each start makes one attempt and then stops.
            UdpUtil.close(socket);
            stopSelf();
        }
    };

    /**
     * Returns the bytes from editDeviceSend, or null after logging an IOException.
     */
    private byte[] getSend(HJT_TERM_EDIT obj)  {
        byte[] sendData = null;
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATESendService -> onStart -> networkTask -> run -> getSend");
        try {
            sendData = service.editDeviceSend(obj);
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATESendService -> onStart -> networkTask -> run -> getSend -> IOException 的错误信息:" + e.getMessage());
        }
        return sendData;
    }
   

}
