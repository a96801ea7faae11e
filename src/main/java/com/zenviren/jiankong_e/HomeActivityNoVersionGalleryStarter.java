package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * Runnable whose outer reference is the HomeActivityNoVersionAdLoader thread that created it.
 */
class HomeActivityNoVersionGalleryStarter implements Runnable {
	final HomeActivityNoVersionAdLoader outer;

	static {
		GLibrary.getLibrary().i1("MTQy");
	}

	HomeActivityNoVersionGalleryStarter(HomeActivityNoVersionAdLoader outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.outer.outer.startGallery();
	}
}
