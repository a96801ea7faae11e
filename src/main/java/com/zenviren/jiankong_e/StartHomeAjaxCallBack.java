/*
 * AjaxCallBack that keeps a StartHomeActivity reference but ignores every reply, because its
 * success and failure overrides are empty.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class StartHomeAjaxCallBack extends AjaxCallBack<Object> {
	final StartHomeActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI5Mg==");
	}
	
	StartHomeAjaxCallBack(StartHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
