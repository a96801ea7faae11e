/*
 * Broadcast receiver with public static name and CancelFlag fields shared by all instances, plus
 * per-instance context and keyguard references; onReceive takes no action on the intent.
 */
package com.zenviren.jiankong_e.util;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gdog.GLibrary;

public class IdleReceiver extends BroadcastReceiver {

    public static String name;


    public static int CancelFlag;
    private Context context;
    KeyguardManager mKeyguardManager = null;
    private KeyguardManager.KeyguardLock mKeyguardLock = null;

    static {
        GLibrary.getLibrary().i1("NTE4");
    }

    public void onReceive(Context context, Intent intent) {

    }

    private void setPower() {

    }

}
