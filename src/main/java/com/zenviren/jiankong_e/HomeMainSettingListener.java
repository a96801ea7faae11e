/*
 * Opens HomeSettingMainActivity for the control host settings. HomeMainActivity stays in the back
 * stack beneath it.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：智控主机
 */
class HomeMainSettingListener implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainSettingListener(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.startActivity(new Intent(outer, HomeSettingMainActivity.class));
	}
}
