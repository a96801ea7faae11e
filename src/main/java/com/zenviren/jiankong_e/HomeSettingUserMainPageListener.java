/*
 * Click listener that finishes the user information activity and then opens MainActivity from it,
 * which still works while it is finishing.
 */
package com.zenviren.jiankong_e;

import android.view.View;
import android.view.View.OnClickListener;

import com.gdog.GLibrary;

class HomeSettingUserMainPageListener implements OnClickListener {

	final HomeSettingUserActivity outer;

	HomeSettingUserMainPageListener(HomeSettingUserActivity outer) {
		super();
		this.outer = outer;
	}

	static {
		GLibrary.getLibrary().i1("MjAx");
	}

	@Override
	public void onClick(View arg0) {
		outer.finish();
		outer.startActivity(new android.content.Intent(outer, MainActivity.class));
	}
}
