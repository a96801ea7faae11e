/*
 * Handler callback that, for any message, posts a request to HTTPUrl.getGuangGao() through the
 * activity's fh. The reply goes to HomeActivityAdListCallback, and returning true marks the
 * message handled.
 */
package com.zenviren.jiankong_e;

import android.os.Handler;
import android.os.Message;

import com.zenviren.jiankong_e.util.HTTPUrl;
import com.gdog.GLibrary;

/**
 * guanggaoHandler 的回调（HomeActivity.setDate）：去取广告图片列表。
 */
class HomeActivityAdListRequest implements Handler.Callback
{
	final HomeActivity outer;

	static {
		GLibrary.getLibrary().i1("MTQ0");
	}

	HomeActivityAdListRequest(HomeActivity outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public boolean handleMessage(Message msg) 
	{
		outer.fh.post(HTTPUrl.getGuangGao(), new HomeActivityAdListCallback(this));
		return true;
	}
}
