/*
 * Shows the save settings screen. Its title back button closes the screen, and its edit button
 * closes it and opens the main screen, each through its own listener class.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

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
		// Requested before setContentView, as Android requires window features to be set before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_baocun);
		sm.pushActivity(this);
		((TextView) findViewById(R.id.title_text)).setText("保存设置");
		findViewById(R.id.title_back).setOnClickListener(new HomeSettingBaocunBackListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new HomeSettingBaocunMainPageListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}
	
}
