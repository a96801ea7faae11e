/*
 * Handler callback created by HJT_TERM_SET_WAN_INFOSendService.onCreate with the service as owner.
 * handleMessage returns false for every message, so the Handler's own handleMessage still runs.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class HJT_TERM_SET_WAN_INFOSendServiceCallback implements Handler.Callback {

    final HJT_TERM_SET_WAN_INFOSendService owner;

    static {
        GLibrary.getLibrary().i1("NTAx");
    }

    HJT_TERM_SET_WAN_INFOSendServiceCallback(HJT_TERM_SET_WAN_INFOSendService owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {       
        return false;
    }
}
