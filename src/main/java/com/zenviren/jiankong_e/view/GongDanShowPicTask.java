/*
 * Loads the shower's picture into img_big through ImageLoadManager and then dismisses its loading
 * dialog, reading the shower's fields at run time, so a newer showBigPic call changes what it
 * sees.
 */
package com.zenviren.jiankong_e.view;

import com.zenviren.jiankong_e.util.ImageLoadManager;

import com.gdog.GLibrary;

class GongDanShowPicTask implements Runnable {

	static {
		GLibrary.getLibrary().i1("NTY2");
	}

	final GongDanImageShower shower;

	GongDanShowPicTask(GongDanImageShower shower) {

		this.shower = shower;

	}

	@Override
	public void run() {
		// 后台读取大图（urlString）显示到img_big，然后关闭加载框
		ImageLoadManager.getLoaderInstance().displayNormalImg(shower.urlString, shower.img_big, 0);
		shower.dialog.dismiss();
	}

}
