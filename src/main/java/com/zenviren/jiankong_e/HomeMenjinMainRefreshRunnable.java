/*
 * Posted after a failed or rejected compound query; gives setInfo an empty list so the spinner and
 * mInfo are emptied. It skips an activity that is null or finishing, and only stores the callback.
 */
package com.zenviren.jiankong_e;

import com.gdog.GLibrary;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;

import java.util.ArrayList;

import net.tsz.afinal.http.AjaxCallBack;

class HomeMenjinMainRefreshRunnable implements Runnable {
    final AjaxCallBack<Object> outer;

    static {
        GLibrary.getLibrary().i1("MTY1");
    }

    HomeMenjinMainRefreshRunnable(AjaxCallBack<Object> outer) {
        this.outer = outer;
    }

    public void run() {
        // 查询小区失败：小区列表清空
        HomeMenjinMainActivity activity = (HomeMenjinMainActivity) HomeMenjinMainActivity.context;
        if (activity != null && !activity.isFinishing()) {
            activity.setInfo(new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>());
        }
    }
}
