/*
 * Handles the cloud screen's home button: it finishes the given activity and then starts
 * MainActivity from it.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeSettingYunMainPageListener implements View.OnClickListener {

	static {
		GLibrary.getLibrary().i1("MjE0");
	}

	private final HomeSettingYunActivity activity;

	HomeSettingYunMainPageListener(HomeSettingYunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.startActivity(new android.content.Intent(activity, MainActivity.class));
	}
}
