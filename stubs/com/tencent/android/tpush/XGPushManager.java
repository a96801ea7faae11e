package com.tencent.android.tpush;

import android.app.Activity;

/**
 * Stand-in for the Tencent XG push SDK's XGPushManager: the activity tracking calls the app makes,
 * which do nothing here (no cloud).
 */
public class XGPushManager {

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }
}
