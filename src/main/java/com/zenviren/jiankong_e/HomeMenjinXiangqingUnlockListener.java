/*
 * Handles a tap on the unlock row. It copies the selected unit name into the door list adapter's
 * static name field, then starts the mobile open-door receive service followed by the send
 * service.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;

import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;
import com.zenviren.jiankong_e.service.msg.MobileOpenDoorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileOpenDoorSendService;
import com.gdog.GLibrary;

class HomeMenjinXiangqingUnlockListener implements android.view.View.OnClickListener {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeMenjinXiangqingActivity</code>
     */
    final HomeMenjinXiangqingActivity activity;

    static {
        GLibrary.getLibrary().i1("MTcx");
    }

    HomeMenjinXiangqingUnlockListener(final HomeMenjinXiangqingActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final android.view.View view) {
        // 开锁
        HomeMenJinMainAdapter.name = activity.name;
        // The receive service is started before the send service, the same order the password
        // screen here gives for its request/reply pair.
        activity.startService(new Intent(activity, MobileOpenDoorReceiveService.class));
        activity.startService(new Intent(activity, MobileOpenDoorSendService.class));
    }

}
