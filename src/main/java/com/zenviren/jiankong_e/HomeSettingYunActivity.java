package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeSettingYunActivity extends BaseActivity{

	static {
		// Runs once, when the class is first loaded, before any instance exists.
		GLibrary.getLibrary().i1("MTI3OA==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void onPause() {
	}

	@Override
	protected void onResume() {

	}
}
