/*
 * Singleton wrapper around logcat: print logs at info level under the fixed TAG, while printE logs
 * at error level under the tag the caller passes, and String.valueOf turns a null message into the
 * text "null".
 */
package com.zenviren.jiankong_e.util;

import android.util.Log;

/**
 * 日志输出（logcat）
 */
public class LogWriter {
    private static final String TAG = "jiankong_e";
    private static LogWriter instance;

    private LogWriter() {
    }

    public static synchronized LogWriter getInstance() {
        if (instance == null) {
            instance = new LogWriter();
        }
        return instance;
    }

    public void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void printE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
