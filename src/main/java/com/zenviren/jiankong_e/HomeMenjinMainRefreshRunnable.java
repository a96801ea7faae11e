package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Runnable holding only the AjaxCallBack it was built with, fixed at construction.
 */
class HomeMenjinMainRefreshRunnable implements Runnable {
    final AjaxCallBack<Object> outer;

    static {
        GLibrary.getLibrary().i1("MTY1");
    }

    HomeMenjinMainRefreshRunnable(AjaxCallBack<Object> outer) {
        this.outer = outer;
    }

    public void run() {
    }
}
