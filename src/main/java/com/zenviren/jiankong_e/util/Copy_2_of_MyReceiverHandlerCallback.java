package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class Copy_2_of_MyReceiverHandlerCallback
        implements Handler.Callback {

    final Copy_2_of_MyReceiver owner;
    final Context context;


    static {
        GLibrary.getLibrary().i1("NTE2");
    }

    Copy_2_of_MyReceiverHandlerCallback(Copy_2_of_MyReceiver copy_2_of_MyReceiver, Context context) {

        owner = copy_2_of_MyReceiver;
        this.context = context;


    }


    public boolean handleMessage(Message message) {

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }


}
