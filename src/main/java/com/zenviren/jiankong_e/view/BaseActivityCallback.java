package com.zenviren.jiankong_e.view;

import android.os.Handler;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class BaseActivityCallback extends AjaxCallBack<Object> {
	static {
		GLibrary.getLibrary().i1("MTMzMw==");
	}

	final BaseActivity activity;

	final Handler handler;

	/**
	 * Holds a strong reference to the activity for as long as this callback is reachable.
	 */
	BaseActivityCallback(BaseActivity activity, Handler handler) {

		super();

		this.activity = activity;

		this.handler = handler;

	}

	@Override
	public void onSuccess(Object t) {

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
