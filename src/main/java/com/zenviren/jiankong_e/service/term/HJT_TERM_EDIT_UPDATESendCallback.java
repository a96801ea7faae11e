/*
 * Handler callback that holds its HJT_TERM_EDIT_UPDATESendService and returns false for every
 * message, so the Handler's own handleMessage runs next.
 */
package com.zenviren.jiankong_e.service.term;

import android.os.Handler;
import android.os.Message;

class HJT_TERM_EDIT_UPDATESendCallback implements Handler.Callback {
    final HJT_TERM_EDIT_UPDATESendService outer;

    HJT_TERM_EDIT_UPDATESendCallback(HJT_TERM_EDIT_UPDATESendService outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
