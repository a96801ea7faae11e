package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeMainActivity extends BaseActivity {

	static {
		// Runs once when the class loads, before any instance is created.
		GLibrary.getLibrary().i1("MTI2Ng==");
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
		super.onCreate(savedInstanceState);
	}

}
