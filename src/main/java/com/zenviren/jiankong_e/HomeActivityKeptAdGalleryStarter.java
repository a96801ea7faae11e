package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * Runnable whose outer reference is the HomeActivityKeptAdLoader thread that created it.
 */
class HomeActivityKeptAdGalleryStarter implements Runnable
{
	final HomeActivityKeptAdLoader outer;
	
	static {
		GLibrary.getLibrary().i1("MTQw");
	}

	HomeActivityKeptAdGalleryStarter(HomeActivityKeptAdLoader outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void run() 
	{
		outer.outer.outer.startGallery();
	}
}
