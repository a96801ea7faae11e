package com.zenviren.jiankong_e;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingChongzhiActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout cancel;
	private TextView condtion;
	private TextView old_pw;
	private TextView new_pw;
	private TextView new_pwd;
	private LinearLayout bottom_01;
	public static	Context context ;

	static {
		GLibrary.getLibrary().i1("MTI3NA==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_chongzhi);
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
	
	private void setDate() {
	}
	
	@Override
	public void onClick(View v) {
	}
}
