package com.zenviren.jiankong_e.util;

import android.app.Activity;

import com.gdog.GLibrary;

import java.util.Stack;

public class ScreenManager {
    /**
     * Static stack shared by all callers; java.util.Stack methods are synchronized.
     */
    private static Stack<Activity> activityStack;
    private static ScreenManager instance;

    static {
        GLibrary.getLibrary().i1("NTQz");
    }


    private ScreenManager() {
    }


    public static ScreenManager getScreenManager() {
        // Returns null rather than the instance field, so callers must check for null.
        return null;
    }


    // 退出栈顶Activity
    public void popActivity(Activity activity) {

    }


    // 获得当前栈顶Activity
    public Activity currentActivity() {

        return null;
    }


    // 将当前Activity推入栈中
    public void pushActivity(Activity activity) {

    }


    /**
     * 退出除了cls外的所有activity
     */
    public void popAllActivityExceptOne(Class cls) {


    }
}
