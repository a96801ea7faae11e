/*
 * Handler callback for HJT_TERM_SET_WIFI_MODESendService; since handleMessage always returns
 * false, each message also goes to the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_SET_WIFI_MODESendServiceCallback implements Handler.Callback {

    final HJT_TERM_SET_WIFI_MODESendService owner;


    HJT_TERM_SET_WIFI_MODESendServiceCallback(HJT_TERM_SET_WIFI_MODESendService owner) {
        this.owner = owner;
    }


    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }
}
