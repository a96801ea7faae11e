/*
 * Handles the cloud screen's back button by finishing the activity it was built with.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeSettingYunBackListener implements View.OnClickListener {

	static {
		GLibrary.getLibrary().i1("MjEz");
	}

	private final HomeSettingYunActivity activity;

	HomeSettingYunBackListener(HomeSettingYunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
