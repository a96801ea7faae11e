package com.zenviren.jiankong_e;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

/**
 * Returning false means the owning Handler also runs its own handleMessage for every message.
 */
class HomeMenjinWuguanHandlerCallback implements Handler.Callback {
    final HomeMenjinWuguanActivity activity;

    static {
        GLibrary.getLibrary().i1("MTcw");
    }

    HomeMenjinWuguanHandlerCallback(HomeMenjinWuguanActivity activity) {
        this.activity = activity;
    }

    public boolean handleMessage(Message msg) {
        return false;
    }
}
