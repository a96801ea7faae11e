/*
 * Handler callback for the Wi-Fi information send service that handles nothing: returning false
 * leaves every message to the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_GET_WIFI_INFOSendServiceCallback implements Handler.Callback {

    private final HJT_TERM_GET_WIFI_INFOSendService owner;

    HJT_TERM_GET_WIFI_INFOSendServiceCallback(HJT_TERM_GET_WIFI_INFOSendService owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
