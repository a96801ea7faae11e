/*
 * Tracks activities on one static stack through a lazily created singleton: pushing adds an
 * activity, and popping finishes it and removes it. The current activity is the most recently
 * pushed one still on the stack, or null when the stack is empty or not yet created.
 */
package com.zenviren.jiankong_e.util;

import android.app.Activity;

import com.gdog.GLibrary;

import java.util.Stack;

public class ScreenManager {
    private static Stack<Activity> activityStack;
    private static ScreenManager instance;

    static {
        GLibrary.getLibrary().i1("NTQz");
    }


    private ScreenManager() {
    }


    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }


    // 退出栈顶Activity
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            if (activityStack != null) {
                activityStack.remove(activity);
            }
        }
    }


    // 获得当前栈顶Activity
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }


    // 将当前Activity推入栈中
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }


    /**
     * 退出除了cls外的所有activity
     */
    public void popAllActivityExceptOne(Class cls) {
        if (activityStack == null) {
            return;
        }
        // Iterates over a copy because popActivity removes from the stack, and changing it
        // mid-loop would throw ConcurrentModificationException. The class check is exact, so
        // subclasses of cls are finished too.
        for (Activity activity : new java.util.ArrayList<Activity>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                popActivity(activity);
            }
        }
    }
}
