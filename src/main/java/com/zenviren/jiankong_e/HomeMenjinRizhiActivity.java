package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

/**
 * Record screen, opened from the main door screen's bottom_03 button at most once per 2 s.
 */
public class HomeMenjinRizhiActivity extends BaseActivity {
	static {
		GLibrary.getLibrary().i1("MTI2OQ==");
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}
}
