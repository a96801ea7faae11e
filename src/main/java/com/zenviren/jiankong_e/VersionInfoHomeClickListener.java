/*
 * Click handler that closes the version-info screen and opens MainActivity. finish() only marks
 * the activity to close, so startActivity on it still works afterwards.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

/**
 * Bound to one VersionInfoActivity, fixed when the listener is constructed.
 */
class VersionInfoHomeClickListener implements View.OnClickListener{
	final VersionInfoActivity activity;

	static {
		GLibrary.getLibrary().i1("MjQ5");
	}
	
	VersionInfoHomeClickListener(VersionInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.startActivity(new android.content.Intent(activity, MainActivity.class));
	}
}
