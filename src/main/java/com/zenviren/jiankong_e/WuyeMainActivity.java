/*
 * Property menu screen: sets the title and binds the title buttons and the four menu rows to click
 * listeners. Back closes the screen, home returns to MainActivity, and each row opens its own list
 * activity (notices, bills, work orders, property management). Utils.mActivity is pointed at this
 * screen on creation.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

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
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LogWriter.getInstance().print("WuyeMainActivity -> onCreate");
		setContentView(R.layout.wuye_main);
		sm.pushActivity(this);
		// Stored in a static field of Utils, so other code can reach this screen while it exists.
		Utils.mActivity = this;
		((TextView) findViewById(R.id.title_text)).setText("物业");
		// Each listener keeps a reference to this activity for finish or startActivity.
		findViewById(R.id.title_back).setOnClickListener(new WuyeMainBackClickListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new WuyeMainHomeClickListener(this));
		findViewById(R.id.ll_gonggao).setOnClickListener(new WuyeMainGonggaoClickListener(this));
		findViewById(R.id.ll_zhangdan).setOnClickListener(new WuyeMainZhangdanClickListener(this));
		findViewById(R.id.ll_gongdan).setOnClickListener(new WuyeMainGongdanClickListener(this));
		findViewById(R.id.ll_wuguan).setOnClickListener(new WuyeMainWuguanClickListener(this));
	}
}
