/*
 * Finishes the property menu activity and then starts MainActivity from it, so the menu is not
 * left on the back stack.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

import com.gdog.GLibrary;

class WuyeMainHomeClickListener implements View.OnClickListener {
	private final WuyeMainActivity activity;
	
	WuyeMainHomeClickListener(WuyeMainActivity activity) {
		this.activity = activity;
	}
	
	static {
		GLibrary.getLibrary().i1("Mjgx");
	}
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
