/*
 * Handler tied to a MyReceiver and a Context, both fixed at construction; its handleMessage takes
 * no action on any message.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class MyReceiverHandler extends Handler {

    final MyReceiver owner;

    final Context context;

    static {
        GLibrary.getLibrary().i1("NTM5");
    }

    MyReceiverHandler(MyReceiver myReceiver, Context context) {


        owner = myReceiver;
        this.context = context;


    }


    public void handleMessage(Message message) {

    }


}
