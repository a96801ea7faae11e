/*
 * Opens WuyeZhangdanListActivity from the property menu activity it holds whenever the bill row is
 * clicked, leaving the menu open behind it.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

import com.gdog.GLibrary;

class WuyeMainZhangdanClickListener implements View.OnClickListener {
	private final WuyeMainActivity activity;
	
	WuyeMainZhangdanClickListener(WuyeMainActivity activity) {
		this.activity = activity;
	}
	
	static {
		GLibrary.getLibrary().i1("Mjgz");
	}
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WuyeZhangdanListActivity.class));
	}
}
