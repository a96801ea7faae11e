/*
 * Closes the save settings screen when its title back button is tapped, returning to the screen
 * below it in the task.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

class HomeSettingBaocunBackListener implements android.view.View.OnClickListener {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeSettingBaocunActivity</code>
     */
    final HomeSettingBaocunActivity activity;

    static {
        GLibrary.getLibrary().i1("MTc3");
    }

    HomeSettingBaocunBackListener(final HomeSettingBaocunActivity activity) {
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
