/*
 * Shows the detail screen for one door unit picked from the door list. It reads the unit name from
 * the launching Intent, displays it, and hands the unlock and monitor rows to listener classes
 * that read the name back from the package-private name field.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeMenjinXiangqingActivity extends BaseActivity {
	static {
		GLibrary.getLibrary().i1("MTI3MQ==");
	}

	/**
	 * 主页-门禁列表 - 门禁详情条目
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_menjin_xiangqing);
		// 门口机名称由门禁列表传入
		name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.tv_name)).setText(name);
		findViewById(R.id.ll_unlock).setOnClickListener(new HomeMenjinXiangqingUnlockListener(this));
		findViewById(R.id.ll_monitor).setOnClickListener(new HomeMenjinXiangqingMonitorListener(this));
	}

	/**
	 * Set once in onCreate from the "name" extra, and it is null when the extra is absent. Both
	 * listeners copy it into static fields elsewhere when tapped.
	 */
	String name;
	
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
