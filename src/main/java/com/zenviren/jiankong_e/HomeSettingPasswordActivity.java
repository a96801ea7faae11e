package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.View;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeSettingPasswordActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	static {
		// Runs once on class load, before any instance's onCreate.
		GLibrary.getLibrary().i1("MTI3Ng==");
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void onResume() {

	}

	@Override
	protected void onPause() {

	}
}
