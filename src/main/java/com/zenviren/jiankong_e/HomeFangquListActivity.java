package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenviren.jiankong_e.adapter.BaoJingJiLuAdapter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

/**
 * Shows a list through BaoJingJiLuAdapter and handles both its own view clicks and list item taps.
 */
public class HomeFangquListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView lv_jilu;
	private BaoJingJiLuAdapter adapter;

	static {
		// Runs once at class load, before any lifecycle method.
		GLibrary.getLibrary().i1("MTI2NA==");
	}

	@Override
	protected void onResume() {
	}

	@Override
	protected void onPause() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	private void setView() {

	}

	private void setData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
