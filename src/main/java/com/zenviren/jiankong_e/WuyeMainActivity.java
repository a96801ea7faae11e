package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

/**
 * Pairs XGPushManager.onActivityStarted in onResume with onActivityStoped in onPause. The static
 * block runs once at class load.
 */
public class WuyeMainActivity extends BaseActivity{
	static {
		GLibrary.getLibrary().i1("MTMxOA==");
	}

	protected void onResume() {
		super.onResume();

		XGPushManager.onActivityStarted(this); // 统计应用
	};

	protected void onPause() {
		super.onPause();

		XGPushManager.onActivityStoped(this); //统计应用
	};


	@SuppressLint("InlinedApi") @Override
	public void onCreate(Bundle savedInstanceState) {
	}
}
