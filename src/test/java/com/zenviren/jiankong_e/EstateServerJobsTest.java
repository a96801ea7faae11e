package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.zenviren.jiankong_e.util.ConstantUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The estate server's jobs through the app's own request and parsing code: host lookup (BaseActivity.foundMyInfoServer) and the notice list (WuyeGonggaoListActivity.setData). */
@RunWith(RobolectricTestRunner.class)
public class EstateServerJobsTest {

    /** Opens the notice list on Wi-Fi for the phone MAC the estate data knows (as MainActivity's Utils.setMac stores it). */
    private static WuyeGonggaoListActivity openNotices(AppHost host) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "02:00:00:00:00:00").commit();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
        WuyeGonggaoListActivity a = (WuyeGonggaoListActivity) host.open(new Intent(app, WuyeGonggaoListActivity.class));
        host.pump(1000);
        // the gateway's IP answer can come late (the receive service binds its port on its own thread)
        for (int i = 0; i < 60 && a.adapter == null && a.findViewById(R.id.ll_isNull).getVisibility() != View.VISIBLE; i++) {
            host.pump(250);
        }
        return a;
    }

    @Test
    public void noticeListGetsThePhonesHostsShowsAPageLoadsTheNextAndSwitchesCommunity() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        WuyeGonggaoListActivity a = openNotices(host);
        Spinner spinner = (Spinner) a.findViewById(R.id.spinner_wuyegonggao);
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("翠湖苑 8栋1单元1202", spinner.getAdapter().getItem(1));
        assertEquals("HJT0000000000001", ConstantUtil.sn);
        ListView lv = a.lv_gonggao;
        assertEquals(10, a.adapter.getCount());
        List<String> texts = AppHost.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("停水通知") && texts.contains("阳光花园 3栋2单元301"));
        assertTrue(AppHost.dialog() == null);

        // scrolling stops on the footer: page_num 2 brings the last 3 of 13
        a.onScroll(lv, 0, 11, 11);
        a.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        host.pump(1000);
        assertEquals(13, a.adapter.getCount());
        assertEquals("快递柜", a.list.get(10).getHeader());

        // the user picks the other community: its notices from page 1 (one selection event, as on a phone)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(1);
            host.pump(1000);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        assertEquals("HJT0000000000002", ConstantUtil.sn);
        assertEquals(10, a.adapter.getCount());
        assertEquals("翠湖苑", a.list.get(0).getName());
    }

    @Test
    public void serverDownIsReportedOnTheNoticeList() throws Exception {
        AppHost.servers();
        AppHost.stopServer();
        try {
            WuyeGonggaoListActivity a = openNotices(new AppHost());
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_isNull).getVisibility());
            String shown = ((android.widget.TextView) a.findViewById(R.id.txt_isNull)).getText().toString();
            assertEquals("网络异常，请稍后重试", shown);
            assertTrue(AppHost.dialog() == null);
        } finally {
            AppHost.servers();
        }
    }
}
