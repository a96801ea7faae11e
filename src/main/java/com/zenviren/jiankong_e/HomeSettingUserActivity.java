/*
 * Shows the user information screen: this device's MAC and the current host serial, both read from
 * Session, plus a title set by code. It hands this activity to three listener classes for the
 * back, main page and terminal buttons.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingUserActivity  extends BaseActivity {

	static {
		GLibrary.getLibrary().i1("MTI3Nw==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingUserActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_user);
		sm.pushActivity(this);
		// Stores this activity in a static field of Utils.
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("用户信息");
		// 本机MAC即本机在服务器上的用户号
		((TextView) findViewById(R.id.user_mac)).setText("本机MAC：" + Session.getMac(this));
		((TextView) findViewById(R.id.user_host)).setText("当前主机：" + Session.getSn(this));
		// Each listener keeps this activity so it can finish it or start other screens from it.
		findViewById(R.id.title_back).setOnClickListener(new HomeSettingUserBackListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new HomeSettingUserMainPageListener(this));
		findViewById(R.id.user_terminal).setOnClickListener(new HomeSettingUserTerminalListener(this));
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
