/*
 * Builds the security settings menu. Three rows open the alarm point, arming scene and alarm
 * password screens through separate listener classes, and the title back button closes the menu.
 * Each child screen opens on top, so finishing it returns here.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

/**
 * 安防设置: alarm points, arming scenes and the alarm password, one row each.
 */
public class HomeSettingAnfangActivity extends BaseActivity {
	/**
	 * The three rows are kept as fields only so that onCreate can attach their click listeners.
	 */
	private TextView et_value1;
	private TextView et_value2;
	private TextView et_value;

	static {
		GLibrary.getLibrary().i1("MTI3Mg==");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_anfang);
		sm.pushActivity(this);
		// Makes this screen the one held in the shared static Utils.mActivity, which the arming
		// scene screen also overwrites when it is created.
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("安防设置");
		et_value = (TextView) findViewById(R.id.et_value);// 报警器设置
		et_value1 = (TextView) findViewById(R.id.et_value1);// 布防场景设置
		et_value2 = (TextView) findViewById(R.id.et_value2);// 报警密码设置
		et_value.setOnClickListener(new HomeSettingAnfangPointListener(this));
		et_value1.setOnClickListener(new HomeSettingAnfangBufangListener(this));
		et_value2.setOnClickListener(new HomeSettingAnfangChongzhiListener(this));
		findViewById(R.id.title_back).setOnClickListener(new HomeSettingAnfangBackListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The XGPushManager start and stop calls are paired in onResume and onPause, as in the
		// other screens here.
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

}
