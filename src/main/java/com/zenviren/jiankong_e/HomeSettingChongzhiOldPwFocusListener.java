/*
 * Checks the old password box when it loses focus. An empty box shows the missing-password hint in
 * condtion, and a non-empty box clears condtion, removing any message another check put there.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

class HomeSettingChongzhiOldPwFocusListener implements android.view.View.OnFocusChangeListener {

    /**
     * Instance of Activity <code>com.zenviren.jiankong_e.HomeSettingChongzhiActivity</code>
     */
    final HomeSettingChongzhiActivity activity;

    static {
        GLibrary.getLibrary().i1("MTgy");
    }

    HomeSettingChongzhiOldPwFocusListener(final HomeSettingChongzhiActivity activity) {
        this.activity = activity;
    }

    /**
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(final android.view.View view, final boolean isFocused) {
        // Gaining focus does nothing. Only losing focus triggers the check.
        if (!isFocused) {
            android.widget.TextView condtion = (android.widget.TextView) activity.findViewById(R.id.condtion);
            condtion.setText(((android.widget.TextView) view).getText().toString().equals("") ? "请输入原密码" : "");
        }
    }

}
