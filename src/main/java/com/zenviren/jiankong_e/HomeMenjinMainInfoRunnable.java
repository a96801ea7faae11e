/*
 * Posted to the UI thread by foundMyInfoServer on success; passes the compound list to setInfo on
 * the activity in HomeMenjinMainActivity.context. It does nothing if that is null or finishing.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import java.util.ArrayList;

import net.tsz.afinal.http.AjaxCallBack;

class HomeMenjinMainInfoRunnable implements Runnable {
    final ArrayList info;
    final AjaxCallBack<Object> outer;

    static {
        GLibrary.getLibrary().i1("MTY0");
    }

    HomeMenjinMainInfoRunnable(AjaxCallBack<Object> outer, ArrayList info) {
        this.outer = outer;
        this.info = info;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        HomeMenjinMainActivity activity = (HomeMenjinMainActivity) HomeMenjinMainActivity.context;
        if (activity != null && !activity.isFinishing()) {
            activity.setInfo(info);
        }
    }
}
