/*
 * Shows read-only cloud service details: the server address from HTTPUrl.Url and the current
 * host's serial from Session. Its back and home title buttons use separate listener classes that
 * close it or go to MainActivity. onResume and onPause tell the push SDK when the screen starts
 * and stops.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingYunActivity extends BaseActivity{

	static {
		GLibrary.getLibrary().i1("MTI3OA==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingYunActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_yun);
		sm.pushActivity(this);
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("云端服务");
		((TextView) findViewById(R.id.yun_url)).setText("云端服务器：" + HTTPUrl.Url);
		((TextView) findViewById(R.id.yun_host)).setText("当前主机：" + Session.getSn(this));
		// Each listener gets this activity so it can finish it.
		findViewById(R.id.title_back).setOnClickListener(new HomeSettingYunBackListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new HomeSettingYunMainPageListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
	}
}
