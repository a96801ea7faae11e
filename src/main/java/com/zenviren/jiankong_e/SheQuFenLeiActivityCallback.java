/*
 * Ties an afinal AjaxCallBack to one SheQuFenLeiActivity, kept in a final field, and runs a fixed
 * GLibrary call when the class is first loaded.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

class SheQuFenLeiActivityCallback extends AjaxCallBack<Object> {
	final SheQuFenLeiActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4OQ==");
	}

	SheQuFenLeiActivityCallback(SheQuFenLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	@Override
	public void onSuccess(Object t) {
	}
}
