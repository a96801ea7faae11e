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
		// 取不到版本：读取之前保存的广告图片，再回到主线程显示
		outer.outer.loadAdFiles();
		outer.outer.handler.post(new HomeActivity$2$2$1(this));
	}
}
