package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

import com.gdog.GLibrary;

/**
 * Holds its WuyeMainActivity. The static block runs once at class initialization.
 */
class ClickListener3 implements View.OnClickListener {
	private final WuyeMainActivity activity;
	
	ClickListener3(WuyeMainActivity activity) {
		this.activity = activity;
	}

	static {
		GLibrary.getLibrary().i1("Mjgy");	
	}
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WuyeGonggaoListActivity.class));
	}
}
