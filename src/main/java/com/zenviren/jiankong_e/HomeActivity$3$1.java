package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * HTTP callback bound to its enclosing HomeActivity$3 instance.
 */
class HomeActivity$3$1 extends AjaxCallBack<Object> {
    static {
    	GLibrary.getLibrary().i1("MTI2Mw==");
    }
    final HomeActivity$3 outer;

    HomeActivity$3$1(HomeActivity$3 homeActivity$3) {
        super();
        this.outer = homeActivity$3;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }

    /**
     * The NewApi lint suppression covers only this method.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onSuccess(Object t) {
    }
}
