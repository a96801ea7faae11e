/*
 * Handles a tap on the monitor row. It stores the selected unit name in the door list screen's
 * static nameString, closes the detail screen, and asks the list screen to start monitoring.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

class HomeMenjinXiangqingMonitorListener implements android.view.View.OnClickListener {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeMenjinXiangqingActivity</code>
     */
    final HomeMenjinXiangqingActivity activity;

    static {
        GLibrary.getLibrary().i1("MTcy");
    }

    HomeMenjinXiangqingMonitorListener(final HomeMenjinXiangqingActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final android.view.View view) {
        // 监视：回到门禁列表监视该门口机
        HomeMenjinMainActivity.nameString = activity.name;
        activity.finish();
        // When the static context is null, the getMonitor call is skipped, so only the stored name
        // and the closed screen remain.
        if (HomeMenjinMainActivity.context != null) {
            ((HomeMenjinMainActivity) HomeMenjinMainActivity.context).getMonitor();
        }
    }

}
