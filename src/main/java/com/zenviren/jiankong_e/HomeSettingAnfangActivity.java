package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

/**
 * The text view fields are declared here but are not looked up in onCreate.
 */
public class HomeSettingAnfangActivity extends BaseActivity {
	private TextView et_value1;
	private TextView et_value2;
	private TextView et_value;

	static {
		GLibrary.getLibrary().i1("MTI3Mg==");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_anfang);
	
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
