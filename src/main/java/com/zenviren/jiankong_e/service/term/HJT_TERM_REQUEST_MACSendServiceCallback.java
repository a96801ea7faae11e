/*
 * Handler callback tied to an HJT_TERM_REQUEST_MACSendService owner; returning false from
 * handleMessage lets the Handler's own handleMessage run for every message.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_REQUEST_MACSendServiceCallback implements Handler.Callback {

    final HJT_TERM_REQUEST_MACSendService owner;

    HJT_TERM_REQUEST_MACSendServiceCallback(HJT_TERM_REQUEST_MACSendService owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
