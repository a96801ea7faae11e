/*
 * Opens HomeWifiListActivity for WIFI devices. HomeMainActivity stays in the back stack beneath
 * it.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：WIFI设备
 */
class HomeMainWifiListener implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainWifiListener(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.startActivity(new Intent(outer, HomeWifiListActivity.class));
	}
}
