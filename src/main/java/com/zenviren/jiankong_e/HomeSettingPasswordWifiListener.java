/*
 * Click listener for the wifi password row: it keeps the HomeSettingPasswordActivity it was given
 * and starts HomeSettingWifiActivity from it on every click.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeSettingPasswordWifiListener implements android.view.View.OnClickListener {

	final HomeSettingPasswordActivity activity;

	HomeSettingPasswordWifiListener(HomeSettingPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new android.content.Intent(activity, HomeSettingWifiActivity.class));
	}

	static {
		GLibrary.getLibrary().i1("MTk3");
	}
}
