/*
 * Click listener for the alarm password row: it keeps the HomeSettingPasswordActivity it was given
 * and starts HomeSettingChongzhiActivity from it on every click.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeSettingPasswordAlarmListener implements android.view.View.OnClickListener {

	final HomeSettingPasswordActivity activity;

	HomeSettingPasswordAlarmListener(HomeSettingPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new android.content.Intent(activity, HomeSettingChongzhiActivity.class));
	}

	static {
		GLibrary.getLibrary().i1("MTk2");
	}
}
