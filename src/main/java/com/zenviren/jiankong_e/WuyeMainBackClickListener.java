/*
 * Finishes the property menu activity it was built with when the back button is clicked.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class WuyeMainBackClickListener implements View.OnClickListener {
	private final WuyeMainActivity activity;
	
	WuyeMainBackClickListener(WuyeMainActivity activity) {
		this.activity = activity;
	}
	
	static {
		GLibrary.getLibrary().i1("Mjgw");
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
