package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;

/**
 * 添加接入设备 (started from HomeWifiListActivity). Bare screen for now.
 */
public class HomeWifiAddActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeWifiAddActivity -> onCreate");
	}
}
