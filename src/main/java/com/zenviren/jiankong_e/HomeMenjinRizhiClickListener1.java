package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

/**
 * Click listener bound to one HomeMenjinRizhiActivity instance, fixed at construction.
 */
class HomeMenjinRizhiClickListener1 implements View.OnClickListener {
    final HomeMenjinRizhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTY3");
    }

    HomeMenjinRizhiClickListener1(HomeMenjinRizhiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // 返回
        activity.finish();
    }
}
