package com.zenviren.jiankong_e;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.MyAdGallery;

/**
 * Adapts the tap callback of MyAdGallery, which passes only the tapped index curIndex, to a fixed
 * SellMainActivity reference.
 */
class SellMainActivityItemClickListener implements MyAdGallery.MyOnItemClickListener {
	final SellMainActivity activity;

	SellMainActivityItemClickListener(SellMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int curIndex) {
		LogWriter.getInstance().print("SellMainActivity -> gallery -> onItemClick -> " + curIndex);
	}

}
