package com.zenviren.jiankong_e.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gdog.GLibrary;

public class OlympicsReceiver extends BroadcastReceiver {

	/**
	 * onReceive never checks this action and does nothing.
	 */
	static final String ACTION = "android.intent.action.BOOT_COMPLETED";

	static {
		GLibrary.getLibrary().i1("Mzk4");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
