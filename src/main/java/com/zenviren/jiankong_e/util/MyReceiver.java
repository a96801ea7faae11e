/*
 * Broadcast receiver that logs the msg extra of each broadcast and then disables the keyguard,
 * keeping the lock handle in an instance field.
 */
package com.zenviren.jiankong_e.util;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gdog.GLibrary;

public class MyReceiver extends BroadcastReceiver {

    public static String name;


    public static int CancelFlag;
    private Context context;
    KeyguardManager mKeyguardManager = null;

    private KeyguardManager.KeyguardLock mKeyguardLock = null;


    static {
        GLibrary.getLibrary().i1("NTQw");
    }

    /**
     * Called on the main thread for MainActivity's MY_BROADCAST.
     */
    public void onReceive(Context context, Intent intent) {
        // Must come first, because setPower reads this field to reach the keyguard service.
        this.context = context;
        LogWriter.getInstance().print("MyReceiver -> onReceive -> " + intent.getStringExtra("msg"));
        setPower();
    }

    /**
     * 解除锁屏,报警和呼叫的界面能显示在锁屏之上
     */
    private void setPower() {
        mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        mKeyguardLock = mKeyguardManager.newKeyguardLock("MyReceiver");
        // Requires the DISABLE_KEYGUARD permission; without it this call throws SecurityException.
        mKeyguardLock.disableKeyguard();
    }

}
