package com.zenviren.jiankong_e.util;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class RemoteUtilCallback
        implements Handler.Callback {

    final RemoteUtil owner;


    static {
        GLibrary.getLibrary().i1("NTQx");
    }

    RemoteUtilCallback(RemoteUtil remoteUtil) {
        owner = remoteUtil;

    }


    public boolean handleMessage(Message message) {

        // Returning false lets the Handler's own handleMessage still run.
        return false;
    }


}
