/*
 * Builds the password settings menu. The back button closes the menu, and title_edit opens
 * MainActivity. Three rows get listener classes that keep this activity: the alarm row opens
 * HomeSettingChongzhiActivity, and the other two rows open the wifi and www screens. The push SDK
 * is told when the screen is shown and when it is hidden.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingPasswordActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingPasswordActivity -> onCreate");
		// requestWindowFeature must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_password);
		sm.pushActivity(this);
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("密码设置");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		findViewById(R.id.password_alarm).setOnClickListener(new HomeSettingPasswordAlarmListener(this));
		findViewById(R.id.password_wifi).setOnClickListener(new HomeSettingPasswordWifiListener(this));
		findViewById(R.id.password_www).setOnClickListener(new HomeSettingPasswordWwwListener(this));
	}

	static {
		GLibrary.getLibrary().i1("MTI3Ng==");
	}

	@Override
	public void onClick(View view) {
		// The title buttons are handled here, while the rows use their own listener classes. Any
		// other view id does nothing.
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			// finish() only marks the screen to close, so the startActivity that follows still
			// runs from it.
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		}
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
