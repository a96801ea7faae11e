/*
 * Handler callback that holds its HJT_TERM_EDIT_REMOVESendService and returns false for every
 * message, leaving each message to the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_EDIT_REMOVESendCallback implements Handler.Callback {
    final HJT_TERM_EDIT_REMOVESendService outer;

    HJT_TERM_EDIT_REMOVESendCallback(HJT_TERM_EDIT_REMOVESendService outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
