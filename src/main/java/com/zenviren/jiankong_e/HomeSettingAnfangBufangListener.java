/*
 * Opens the arming scene settings screen on top of the security settings menu when its row is
 * tapped.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

class HomeSettingAnfangBufangListener implements android.view.View.OnClickListener {

    /**
     * Used only as the Context for building and starting the Intent.
     */
    final HomeSettingAnfangActivity activity;

    static {
        GLibrary.getLibrary().i1("MTc0");
    }

    HomeSettingAnfangBufangListener(final HomeSettingAnfangActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final android.view.View view) {
        activity.startActivity(new android.content.Intent(activity, HomeSettingBufangActivity.class));
    }

}
