package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

/**
 * Activity that handles its own clicks. urlString belongs to each instance, unlike the static
 * flags in HomeMenjinMainActivity.
 */
public class HomeMenjinWuguanActivity extends BaseActivity implements
		View.OnClickListener {
	public static Handler netReceiverHandler;// MyNetReceiver的网络变化消息（1、3、403）

	static {
		GLibrary.getLibrary().i1("MTI3MA==");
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
	}

	private String urlString;

	private void setDate() {
	}

	@Override
	public void onClick(View v) {
	}
}
