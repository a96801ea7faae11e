/*
 * Back button on the home page: it finishes HomeMainActivity and returns to the screen below it.
 */
package com.zenviren.jiankong_e;

import android.view.View;

/**
 * 家庭页面（HomeMainActivity）的点击：返回
 */
class HomeMainBackListener implements View.OnClickListener {
	final HomeMainActivity outer;

	HomeMainBackListener(HomeMainActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
	}
}
