/*
 * Waits for the host's reply to a command-203 request and reacts to it on the main thread. onStart
 * calls UdpUtil.expectReply, installs a new static handler, and then starts networkTask1. That
 * task binds socket1 to CommonMethods.REPLY_PORT and receives one datagram. It posts the command
 * value with the getReceive result, or what -1 on timeout, and then closes the socket and stops
 * the service. The handler shows 删除成功 and opens HomeWifiListActivity, or it shows a timeout or
 * failure text.
 */
package com.zenviren.jiankong_e.service.term;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.HomeWifiListActivity;
import com.zenviren.jiankong_e.util.Utils;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceManageService;

import java.io.IOException;
import java.net.DatagramSocket;
import com.zenviren.jiankong_e.service.UdpUtil;

public class HJT_TERM_EDIT_REMOVEReceiveService extends Service {
    DatagramSocket socket1 = null;
    public static HJT_GET_ALRM_LIST list;
    public static Handler handler;
    /**
     * 获取时间值
     */
    public static String dateString = "";
    public HJT_TERM_EDIT_REMOVEReceiveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> onCreate");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> onStart");
        UdpUtil.expectReply();
        // onStart runs on the main thread, so this Handler is bound to the main looper and its
        // callback may start activities. Each start replaces the previous handler.
        handler = new Handler(new Handler.Callback() {
            static {
                GLibrary.getLibrary().i1("NDc1");
            }

            @Override
            public boolean handleMessage(Message msg) {
                // && short-circuits, so on a timeout (what -1, obj null) the cast is never
                // reached. For any received datagram, getReceive returns a non-null object.
                if (msg.what == 203 && ((HJT_TERM_RSP_MSG) msg.obj).getErr_code_int() == 0) {
                    Utils.makeText(getApplicationContext(), "删除成功");
                    // 回到设备列表，列表在 onNewIntent 里重新查询
                    Intent intent = new Intent(getApplicationContext(), HomeWifiListActivity.class);
                    // NEW_TASK is needed to launch an activity from a service context. CLEAR_TOP
                    // plus SINGLE_TOP reuse an existing HomeWifiListActivity instead of stacking a
                    // new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // Example: what -1 shows 连接主机超时, while what 203 with a nonzero error code, or
                    // any other command such as 201, shows 删除失败.
                    Utils.makeText(getApplicationContext(), msg.what == -1 ? "连接主机超时" : "删除失败");
                }
                return false;
            }
        });
        //开启接收线程
        Thread thread = new Thread(networkTask1);
        thread.start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDc2");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> networkTask1 -> run -> 接收超时");
                    // Goes to the handler installed in onStart, which is why that handler is
                    // created before this thread starts.
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            UdpUtil.close(socket1);
            // Runs after success, timeout or IOException, so each start ends after one receive
            // attempt.
            stopSelf();
        }
    };

    /**
     * Parses only command 203. Other commands return an empty HJT_TERM_RSP_MSG, and the callback
     * reports those as failures because what differs from 203.
     */
    private HJT_TERM_RSP_MSG getReceive(byte[] receivedata)  {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int cmd = CommonMethods.getCmdValue(receivedata);
        HJT_TERM_RSP_MSG obj = new HJT_TERM_RSP_MSG();
        if(cmd == 203) {
            try {
                // If parsing throws, obj stays the empty instance created above.
                obj = service.editDeviceReceive(receivedata);
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_REMOVEReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
            }
        }
        return obj;
    }
}
