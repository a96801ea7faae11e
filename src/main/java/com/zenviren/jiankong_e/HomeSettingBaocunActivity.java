package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingBaocunActivity extends BaseActivity {
	static {
		GLibrary.getLibrary().i1("MTI3Mw==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_baocun);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every onResume report is paired with the onActivityStoped call in onPause.
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}
	
}
