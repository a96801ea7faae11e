/*
 * Holds a final reference to one SellFeiLeiActivity and plugs into the afinal AjaxCallBack
 * contract, which reports how a request ended through onFailure or onSuccess.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class SellFeiLeiActivityCallback extends AjaxCallBack<Object> {
	final SellFeiLeiActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4Mg==");
	}

	SellFeiLeiActivityCallback(SellFeiLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	@Override
	public void onSuccess(Object t) {
	}
}
