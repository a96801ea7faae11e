/*
 * Delivers an afinal AjaxCallBack result to one SellFeiLeiXiangActivity, fixed at construction;
 * onSuccess suppresses the NewApi lint warning for calls that need a newer platform level.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class SellFeiLeiXiangActivityCallback extends AjaxCallBack<Object> {
	final SellFeiLeiXiangActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4NA==");
	}

	SellFeiLeiXiangActivityCallback(SellFeiLeiXiangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	@Override
	@SuppressLint("NewApi")
	public void onSuccess(Object t) {
	}
}
