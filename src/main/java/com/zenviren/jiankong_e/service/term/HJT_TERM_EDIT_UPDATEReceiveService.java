/*
 * Waits for the host's reply to a command-202 request and reacts to it on the main thread. onStart
 * calls UdpUtil.expectReply, replaces the static handler, and then starts networkTask1. That task
 * binds socket1 to CommonMethods.REPLY_PORT and reads one datagram. It posts what -1 on timeout,
 * or otherwise the command value with the getReceive result, and then closes the socket and stops
 * the service. The handler shows 修改成功 and returns to HomeWifiListActivity, or it shows a timeout
 * or failure text.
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

public class HJT_TERM_EDIT_UPDATEReceiveService extends Service {
    DatagramSocket socket1 = null;
    public static HJT_GET_ALRM_LIST list;
    public static Handler handler;
    /**
     * 获取时间值
     */
    public static String dateString = "";
    public HJT_TERM_EDIT_UPDATEReceiveService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> onCreate");
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> onStart");
        UdpUtil.expectReply();
        // Built in onStart on the main thread, so it uses the main looper and may start
        // activities; it must exist before networkTask1 posts to it.
        handler = new Handler(new Handler.Callback() {
            static {
                GLibrary.getLibrary().i1("NDc5");
            }

            @Override
            public boolean handleMessage(Message msg) {
                // Both tests must pass: what 202 and an error code of 0. A timeout has obj null,
                // but && stops at the first test, so the cast never sees it.
                if (msg.what == 202 && ((HJT_TERM_RSP_MSG) msg.obj).getErr_code_int() == 0) {
                    Utils.makeText(getApplicationContext(), "修改成功");
                    // 回到设备列表，列表在 onNewIntent 里重新查询
                    Intent intent = new Intent(getApplicationContext(), HomeWifiListActivity.class);
                    // NEW_TASK allows the launch from a service context, and CLEAR_TOP with
                    // SINGLE_TOP bring back an existing HomeWifiListActivity rather than adding
                    // another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // Example: what -1 shows 连接主机超时, while what 202 with a nonzero error code, or
                    // another command such as 203, shows 修改失败.
                    Utils.makeText(getApplicationContext(), msg.what == -1 ? "连接主机超时" : "修改失败");
                }
                return false;
            }
        });
        Thread thread = new Thread(networkTask1);
        thread.start();
    }
    Runnable networkTask1 = new Runnable() {
        static {
            GLibrary.getLibrary().i1("NDgw");
        }

        @Override
        public void run() {
            try {
                socket1 = UdpUtil.bind(CommonMethods.REPLY_PORT, 5000);
                byte[] data = UdpUtil.receive(socket1);
                if (data == null) {
                    LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> networkTask1 -> run -> 接收超时");
                    // A null from receive means no datagram came, and it is reported as what -1
                    // with no object.
                    UdpUtil.post(handler, -1, null);
                } else {
                    UdpUtil.post(handler, CommonMethods.getCmdValue(data), getReceive(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> networkTask1 -> run -> IOException 的错误信息:" + e.getMessage());
            }
            UdpUtil.close(socket1);
            // Each start processes at most one datagram, after success, timeout or IOException.
            stopSelf();
        }
    };
    /**
     * Parses only command 202. Any other command returns a new empty HJT_TERM_RSP_MSG, so the
     * callback always gets a non-null object for a received datagram.
     */
    private HJT_TERM_RSP_MSG getReceive(byte[] receivedata)  {
        DeviceManageService service = new DeviceManageService();
        LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> onStart -> networkTask1 -> run -> getReceive");
        int cmd = CommonMethods.getCmdValue(receivedata);
        HJT_TERM_RSP_MSG obj = new HJT_TERM_RSP_MSG();
        if(cmd == 202) {
            try {
                // When this throws, obj stays the empty instance from above.
                obj = service.editDeviceReceive(receivedata);
            } catch (IOException e) {
                e.printStackTrace();
                LogWriter.getInstance().print("HJT_TERM_EDIT_UPDATEReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:" + e.getMessage());
            }
        }
        return obj;
    }

}
