/*
 * Closes the security settings menu when its title back button is tapped, returning to the screen
 * below it in the task.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

class HomeSettingAnfangBackListener implements android.view.View.OnClickListener {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeSettingAnfangActivity</code>
     */
    final HomeSettingAnfangActivity activity;

    static {
        GLibrary.getLibrary().i1("MTc2");
    }

    HomeSettingAnfangBackListener(final HomeSettingAnfangActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final android.view.View view) {
        activity.finish();
    }

}
