package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

/**
 * A handler callback tied to one HomeSettingChongzhiActivity. Its static block runs once, on first
 * class load.
 */
class HomeSettingChongzhiHandlerCallback implements android.os.Handler.Callback {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeSettingChongzhiActivity</code>
     */
    final HomeSettingChongzhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTg0");
    }

    HomeSettingChongzhiHandlerCallback(final HomeSettingChongzhiActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public boolean handleMessage(final android.os.Message msg) {
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage is
        // still called.
        return false;
    }

}
