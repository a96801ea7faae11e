package com.zenviren.jiankong_e.view;

import com.gdog.GLibrary;

class GongDanShowPicTask implements Runnable {

	static {
		GLibrary.getLibrary().i1("NTY2");
	}

	final GongDanImageShower shower;

	/**
	 * Holds the activity strongly, so a queued task keeps it from being collected.
	 */
	GongDanShowPicTask(GongDanImageShower shower) {

		this.shower = shower;

	}

	@Override
	public void run() {

	}

}
