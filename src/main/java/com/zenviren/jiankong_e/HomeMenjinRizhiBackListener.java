/*
 * Back button of the call log; finishes the screen it was given, returning to the activity below
 * it.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeMenjinRizhiBackListener implements View.OnClickListener {
    final HomeMenjinRizhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTY3");
    }

    HomeMenjinRizhiBackListener(HomeMenjinRizhiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // 返回
        activity.finish();
    }
}
