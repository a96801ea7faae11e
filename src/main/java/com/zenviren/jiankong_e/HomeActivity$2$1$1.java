package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * Runnable whose outer reference is the HomeActivity$2$1 thread that created it.
 */
class HomeActivity$2$1$1 implements Runnable
{
	final HomeActivity$2$1 outer;
	
	static {
		GLibrary.getLibrary().i1("MTQw");
	}

	HomeActivity$2$1$1(HomeActivity$2$1 outer)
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
