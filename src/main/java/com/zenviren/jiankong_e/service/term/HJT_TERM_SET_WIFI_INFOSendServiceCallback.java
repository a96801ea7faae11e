/*
 * Handler callback owned by HJT_TERM_SET_WIFI_INFOSendService; handleMessage returns false for all
 * messages, leaving handling to the Handler itself.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_SET_WIFI_INFOSendServiceCallback implements Handler.Callback {

    final HJT_TERM_SET_WIFI_INFOSendService owner;

    HJT_TERM_SET_WIFI_INFOSendServiceCallback(HJT_TERM_SET_WIFI_INFOSendService owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }
}
