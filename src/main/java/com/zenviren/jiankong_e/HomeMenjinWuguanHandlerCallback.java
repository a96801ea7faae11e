/*
 * Handler callback behind netReceiverHandler that maps MyNetReceiver's codes to actions on the
 * company-info screen. Codes other than 1 and 403, such as 3, are ignored, and it returns false
 * for every message.
 */
package com.zenviren.jiankong_e;

import android.os.Handler;
import android.os.Message;

import com.zenviren.jiankong_e.util.Utils;
import com.gdog.GLibrary;

class HomeMenjinWuguanHandlerCallback implements Handler.Callback {
    final HomeMenjinWuguanActivity activity;

    static {
        GLibrary.getLibrary().i1("MTcw");
    }

    HomeMenjinWuguanHandlerCallback(HomeMenjinWuguanActivity activity) {
        this.activity = activity;
    }

    public boolean handleMessage(Message msg) {
        // MyNetReceiver：1 连上wifi时重新获取，403 wifi关闭
        if (msg.what == 1) {
            activity.setDate();
        } else if (msg.what == 403) {
            Utils.dialog(activity);
        }
        return false;
    }
}
