/*
 * Click listener that closes the user information screen by finishing the activity it was given.
 */
package com.zenviren.jiankong_e;

import android.view.View;
import android.view.View.OnClickListener;

import com.gdog.GLibrary;

class HomeSettingUserBackListener implements OnClickListener {

	final HomeSettingUserActivity outer;

	HomeSettingUserBackListener(HomeSettingUserActivity outer) {
		super();
		this.outer = outer;
	}

	static {
		GLibrary.getLibrary().i1("MjAw");
	}

	@Override
	public void onClick(View arg0) {
		outer.finish();
	}
}
