package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * Thread bound to its enclosing HomeActivity$2. Its work runs only after start().
 */
class HomeActivity$2$2 extends Thread

{
	final HomeActivity$2 outer;

	static {
		GLibrary.getLibrary().i1("MTQz");
	}

	HomeActivity$2$2(HomeActivity$2 outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void run() 
	{
	}
}
