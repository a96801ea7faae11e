/*
 * Turns the password-change reply into UI. Message 193 with result 0 shows a success toast and
 * closes the screen, and 193 with any other result reports a wrong old password. Any other message
 * reports a host timeout.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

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
        android.widget.TextView condtion = (android.widget.TextView) activity.findViewById(R.id.condtion);
        // Because of the && short-circuit, the Integer cast runs only when what is 193, so a 193
        // message must carry a non-null Integer in obj.
        if (msg.what == 193 && (Integer) msg.obj == 0) {
            com.zenviren.jiankong_e.util.Utils.makeText(activity, "密码修改成功", 2000);
            activity.finish();
        } else if (msg.what == 193) {
            // Reached for a 193 message whose result is non-zero. The screen stays open so the
            // user can retry.
            condtion.setText("原密码错误，修改失败");
        } else {
            condtion.setText("连接主机超时，请稍后再试");
        }
        return false;
    }

}
