package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：首页
 */
class HomeMainActivity$2 implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainActivity$2(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
		outer.startActivity(new Intent(outer, MainActivity.class));
	}
}
