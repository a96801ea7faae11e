/*
 * Leaves the access log screen for the main page. The log activity finishes and then starts
 * MainActivity, so pressing back afterwards does not return to the log.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.view.View;

import com.gdog.GLibrary;

/**
 * Click listener bound to one HomeMenjinRizhiActivity instance, fixed at construction.
 */
class HomeMenjinRizhiMainPageListener implements View.OnClickListener {
    final HomeMenjinRizhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTY4");
    }

    HomeMenjinRizhiMainPageListener(HomeMenjinRizhiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // 回到首页
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
