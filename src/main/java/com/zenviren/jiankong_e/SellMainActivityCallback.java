/*
 * Receives the lifecycle of an afinal AjaxCallBack request for one SellMainActivity: onStart comes
 * before the request, then onFailure or onSuccess once it ends.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class SellMainActivityCallback extends AjaxCallBack<Object> {
	final SellMainActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4Nw==");
	}

	SellMainActivityCallback(SellMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	@Override
	public void onSuccess(Object t) {
	}
}
