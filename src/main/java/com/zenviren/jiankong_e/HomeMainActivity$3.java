package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：防区报警
 */
class HomeMainActivity$3 implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainActivity$3(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.startActivity(new Intent(outer, HomeFangquMainActivity.class));
	}
}
