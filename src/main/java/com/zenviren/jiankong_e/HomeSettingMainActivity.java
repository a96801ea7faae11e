/*
 * Builds the settings menu for the host. The back button closes the menu, and the title_edit
 * button opens MainActivity. Each of the eight menu rows gets a listener class that keeps this
 * activity and opens one settings screen from it. The push SDK is told when the screen becomes
 * visible and when it is hidden.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingMainActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingMainActivity -> onCreate");
		// requestWindowFeature has to run before setContentView, otherwise Android throws when the
		// title feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_main);
		sm.pushActivity(this);
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("智控主机");
		Button title_back = (Button) findViewById(R.id.title_back);// 返回
		Button title_edit = (Button) findViewById(R.id.title_edit);// 首页
		title_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() only marks the activity to close, so startActivity on the next line
				// still runs from it; the menu does not stay under MainActivity.
				finish();
				startActivity(new Intent(HomeSettingMainActivity.this, MainActivity.class));
			}
		});
		findViewById(R.id.setting_anfang).setOnClickListener(new HomeSettingMainAnfangListener(this));
		findViewById(R.id.setting_model).setOnClickListener(new HomeSettingMainModelListener(this));
		findViewById(R.id.setting_wifi).setOnClickListener(new HomeSettingMainWifiListener(this));
		findViewById(R.id.setting_www).setOnClickListener(new HomeSettingMainWwwListener(this));
		findViewById(R.id.setting_password).setOnClickListener(new HomeSettingMainPasswordListener(this));
		findViewById(R.id.setting_user).setOnClickListener(new HomeSettingMainUserListener(this));
		findViewById(R.id.setting_yun).setOnClickListener(new HomeSettingMainYunListener(this));
		findViewById(R.id.setting_version).setOnClickListener(new HomeSettingMainVersionListener(this));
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

	static {
		GLibrary.getLibrary().i1("MTI3NQ==");
	}

}
