/*
 * Replaces HomeMainActivity with MainActivity. It finishes first and then starts the new screen,
 * so back does not return here.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：首页
 */
class HomeMainMainPageListener implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainMainPageListener(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
		outer.startActivity(new Intent(outer, MainActivity.class));
	}
}
