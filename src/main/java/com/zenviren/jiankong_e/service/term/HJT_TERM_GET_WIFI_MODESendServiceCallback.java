/*
 * Handler callback for the Wi-Fi mode send service that consumes nothing: handleMessage returns
 * false, so the Handler's own handleMessage runs for each message.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_GET_WIFI_MODESendServiceCallback implements Handler.Callback {

    private final HJT_TERM_GET_WIFI_MODESendService owner;

    HJT_TERM_GET_WIFI_MODESendServiceCallback(HJT_TERM_GET_WIFI_MODESendService owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
