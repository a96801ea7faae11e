package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * Thread bound to its enclosing HomeActivityAdVersionCallback. Its work runs only after start().
 */
class HomeActivityKeptAdLoader extends Thread
{
	final HomeActivityAdVersionCallback outer;

	static {
		GLibrary.getLibrary().i1("MTQx");
	}

	HomeActivityKeptAdLoader(HomeActivityAdVersionCallback outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void run() 
	{
		// 版本未变：读取保存的广告图片，再回到主线程显示
		outer.outer.loadAdFiles();
		outer.outer.handler.post(new HomeActivityKeptAdGalleryStarter(this));
	}
}
