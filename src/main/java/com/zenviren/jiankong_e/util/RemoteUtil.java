/*
 * Service that logs its creation and, when Utils reports network type 2, posts one message to a
 * main-thread handler whose RemoteUtilCallback opens a notice screen. onBind returns null, so it
 * can be started but not bound.
 */
package com.zenviren.jiankong_e.util;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;

public class RemoteUtil extends Service {
    static {
        GLibrary.getLibrary().i1("NTQy");
    }

    Handler handler;

    public void onCreate() {
        super.onCreate();
        LogWriter.getInstance().print("RemoteUtil -> onCreate");
        handler = new Handler(new RemoteUtilCallback(this));
        // 数据网络下只能远程访问主机,提示一次
        if (Utils.getNetworkType(this) == 2) {
            handler.sendEmptyMessage(2);
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
