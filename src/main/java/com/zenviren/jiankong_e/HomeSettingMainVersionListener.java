/*
 * Click listener for the version row: it keeps the HomeSettingMainActivity it was given and starts
 * VersionInfoActivity from it on every click.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

import com.gdog.GLibrary;

class HomeSettingMainVersionListener implements android.view.View.OnClickListener {

	final HomeSettingMainActivity activity;

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, VersionInfoActivity.class));
	}

	HomeSettingMainVersionListener(HomeSettingMainActivity activity) {
		this.activity = activity;
	}

	static {
		GLibrary.getLibrary().i1("MTky");
	}
}
