/*
 * Handler callback that holds its HJT_TERM_GET_ALLSendService and returns false for every message,
 * so the Handler's own handleMessage follows.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_GET_ALLSendCallback implements Handler.Callback {
    final HJT_TERM_GET_ALLSendService outer;

    HJT_TERM_GET_ALLSendCallback(HJT_TERM_GET_ALLSendService outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
