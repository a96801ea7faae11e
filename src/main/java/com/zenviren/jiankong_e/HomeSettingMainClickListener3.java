package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeSettingMainClickListener3 implements android.view.View.OnClickListener {

	/**
	 * Set once by the constructor; the listener stays bound to that activity.
	 */
	final HomeSettingMainActivity activity;

	public void onClick(View v) {

	}

	HomeSettingMainClickListener3(HomeSettingMainActivity activity) {
		this.activity = activity;
	}

	static {
		GLibrary.getLibrary().i1("MTg3");
	}
}
