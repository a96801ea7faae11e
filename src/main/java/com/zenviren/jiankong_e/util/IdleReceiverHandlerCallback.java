/*
 * A Handler.Callback that keeps the IdleReceiver and Context it was created with. Its
 * handleMessage leaves every message to the Handler itself.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class IdleReceiverHandlerCallback
        implements Handler.Callback {

    final IdleReceiver owner;
    final Context context;


    static {
        GLibrary.getLibrary().i1("NTE2");
    }

    IdleReceiverHandlerCallback(IdleReceiver idleReceiver, Context context) {

        owner = idleReceiver;
        this.context = context;


    }


    public boolean handleMessage(Message message) {

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }


}
