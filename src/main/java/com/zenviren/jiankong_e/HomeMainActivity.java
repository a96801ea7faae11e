/*
 * Family home screen: it sets the title and attaches one listener object to back, main page and
 * each of the four feature tiles, passing this activity to each listener.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeMainActivity extends BaseActivity {

	static {
		// Runs once when the class loads, before any instance exists, passing a fixed string to
		// the library's i1 call.
		GLibrary.getLibrary().i1("MTI2Ng==");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LogWriter.getInstance().print("HomeMainActivity -> onCreate");
		setContentView(R.layout.home_main);
		// Registers with sm and Utils.mActivity in the same way as the other screens.
		sm.pushActivity(this);
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("家庭");
		findViewById(R.id.title_back).setOnClickListener(new HomeMainBackListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new HomeMainMainPageListener(this));
		// 家庭的各项功能：防区报警、门禁监视、WIFI设备、智控主机
		findViewById(R.id.ll_fangqu).setOnClickListener(new HomeMainFangquListener(this));
		findViewById(R.id.ll_menjin).setOnClickListener(new HomeMainMenjinListener(this));
		findViewById(R.id.ll_wifi).setOnClickListener(new HomeMainWifiListener(this));
		findViewById(R.id.ll_setting).setOnClickListener(new HomeMainSettingListener(this));
	}

}
