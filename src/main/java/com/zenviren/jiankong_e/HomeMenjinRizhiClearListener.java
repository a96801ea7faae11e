/*
 * Clear button of the call log: deletes the stored records, then calls setData so the empty-state
 * text shows right away.
 */
package com.zenviren.jiankong_e;

import android.view.View;

import com.gdog.GLibrary;

class HomeMenjinRizhiClearListener implements View.OnClickListener {
    final HomeMenjinRizhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTY5");
    }

    HomeMenjinRizhiClearListener(HomeMenjinRizhiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // 清空记录
        HomeMenjinRizhiActivity.clear(activity);
        activity.setData();
    }
}
