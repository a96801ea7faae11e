/*
 * A Runnable that captures one ImageShower and the ImageLoadingDialog meant for it, both in final
 * fields.
 */
package com.zenviren.jiankong_e.view;

import com.gdog.GLibrary;

class ImageShowerTask implements Runnable {
	static {
		GLibrary.getLibrary().i1("NTcw");
	}

	final ImageShower shower;

	final ImageLoadingDialog dialog;

	ImageShowerTask(ImageShower shower, ImageLoadingDialog dialog) {

		this.shower = shower;

		this.dialog = dialog;

	}

	@Override
	public void run() {
	}

}
