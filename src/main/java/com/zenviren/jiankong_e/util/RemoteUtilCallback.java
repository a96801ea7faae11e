/*
 * Handler callback for RemoteUtil. Message 2 opens RemoteActivity with a content text extra and
 * reports the message handled; any other message returns false, leaving it to the Handler's own
 * handleMessage.
 */
package com.zenviren.jiankong_e.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenviren.jiankong_e.alert.RemoteActivity;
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
        if (message.what == 2) {
            Intent intent = new Intent(owner, RemoteActivity.class);
            // Needed because the start comes from a Service context, which has no task of its own
            // to launch into.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", "当前正在远程网络访问,部分功能不支持远程操作");
            owner.startActivity(intent);
            return true;
        }
        return false;
    }


}
