package com.zenviren.jiankong_e.alert;

import android.util.Log;

/**
 * Debug log of the alert dialogs.
 */
public class Logs {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
