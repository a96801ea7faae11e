package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeSettingMainActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	static {
		// Runs once when the class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("MTI3NQ==");
	}

}
