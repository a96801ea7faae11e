/*
 * Exercises WuyeMainActivity and the notice, bill and repair-order list screens under Robolectric,
 * with their detail and add screens, against AppHost's estate server and gateway. openList stores
 * the MAC the estate data knows, sets the network, opens a screen and waits for a page or a
 * message. shown reduces a list screen to "rows:N" or its message, and until pumps until a
 * condition on the screen holds. The tests read the activities' list, adapter and list-view fields
 * directly, and setGatewayLocalIp changes the gateway's local address by reflection to steer which
 * base URL the app picks. Tests that add comments or orders change the server's data, so counts
 * are checked against what was there before.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.wuye.CommentList;
import com.zenviren.jiankong_e.util.HTTPUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The property services (物业) against the stand-in estate server and gateway, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class PropertyServicesTest {

    /** Opens a list screen on the given network for the phone MAC the estate data knows, and waits for its first page or its message. */
    private static Activity openList(AppHost host, Class<? extends Activity> screen, int network) throws Exception {
        // Each list opens with the servers running, even if an earlier test stopped them.
        AppHost.servers();
        Context app = RuntimeEnvironment.getApplication();
        // The app keeps the phone MAC under "macString" in the "lock" preferences. Seeding the one
        // the estate data knows lets the host lookup find hosts.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "02:00:00:00:00:00").commit();
        AppHost.network(network);
        Activity a = host.open(new Intent(app, screen));
        host.pump(1000);
        // Waits in 250 ms steps, at most 60 of them (15 s), until shown reports something or
        // another activity, such as the no-network alert, has come on top.
        for (int i = 0; i < 60 && shown(a).isEmpty() && host.top() == a; i++) {
            host.pump(250);
        }
        return a;
    }

    /** The list's rows, or the message shown instead of it ("" while loading). */
    private static String shown(Activity a) {
        View isNull = a.findViewById(R.id.ll_isNull);
        // The empty-state layout is checked first, so its message wins even when a list already
        // has an adapter.
        if (isNull.getVisibility() == View.VISIBLE) {
            return ((TextView) a.findViewById(R.id.txt_isNull)).getText().toString();
        }
        // The first of these list ids present on the screen with an adapter is the one counted.
        for (int id : new int[] {R.id.lv_gonggao, R.id.lv_zhanndan, R.id.lv_gongdan}) {
            View lv = a.findViewById(id);
            if (lv != null && ((ListView) lv).getAdapter() != null) {
                // With a footer added, ListView.getAdapter returns a wrapper that counts the
                // footer as a row, so one is subtracted. For example, 10 data rows give 11 and
                // read "rows:10".
                return "rows:" + (((ListView) lv).getAdapter().getCount() - 1);
            }
        }
        return "";
    }

    /** Pumps until done holds (a reply of the stand-in server or gateway has been shown), at most 10 s. */
    private static void until(AppHost host, BooleanSupplier done) throws Exception {
        // Bounded by the wall clock rather than a pass count: each pass pumps 50 ms, and the loop
        // stops after 10 s even if done never holds.
        for (long t = System.currentTimeMillis(); !done.getAsBoolean() && System.currentTimeMillis() - t < 10000; ) host.pump(50);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> av, int pos) {
        // Builds the row view from the adapter and passes the adapter's own item id, so footer
        // positions take the same click path as data rows.
        av.performItemClick(av.getAdapter().getView(pos, null, av), pos, av.getItemIdAtPosition(pos));
    }

    private static void setGatewayLocalIp(String ip) throws Exception {
        Field f = AppHost.gateway.getClass().getDeclaredField("localIp");
        f.setAccessible(true);
        f.set(AppHost.gateway, ip);
    }

    @Test
    public void hubButtonsOpenThePropertyScreens() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        Activity hub = host.open(new Intent(RuntimeEnvironment.getApplication(), WuyeMainActivity.class));
        // Each button must start its matching screen. getNextStartedActivity reads Robolectric's
        // queue of started intents, so the screens are not actually opened here.
        int[] buttons = {R.id.ll_gonggao, R.id.ll_zhangdan, R.id.ll_gongdan, R.id.ll_wuguan};
        Class<?>[] screens = {WuyeGonggaoListActivity.class, WuyeZhangdanListActivity.class, WuyeGongdanListActivity.class, WuyeWuGuangActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        hub.findViewById(R.id.title_back).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void hostCheckUsesTheGatewaysLocalAddressElseTheCloudAndFollowsTheNetwork() throws Exception {
        AppHost host = new AppHost();
        try {
            // on the gateway's Wi-Fi: the host's local address answered by the gateway serves the list
            AppHost.servers();
            // With the gateway answering localhost, BaseUrl must be cloudUrl with only its host
            // replaced by localhost.
            setGatewayLocalIp("localhost");
            // (MyNetReceiver tells the first open screen in its order: the repair orders come first)
            WuyeGongdanListActivity a = (WuyeGongdanListActivity) openList(host, WuyeGongdanListActivity.class, ConnectivityManager.TYPE_WIFI);
            assertTrue(shown(a).startsWith("rows:"));
            assertEquals(HTTPUrl.cloudUrl.replace(Uri.parse(HTTPUrl.cloudUrl).getHost(), "localhost"), HTTPUrl.BaseUrl);

            // Wi-Fi off, phone on mobile data: the remote message, the list hidden
            AppHost.network(ConnectivityManager.TYPE_MOBILE);
            // wifiBroadcasts delivers the network-change broadcasts to the open screen. On mobile
            // data, the list and the add button hide and the remote-access message shows.
            host.wifiBroadcasts(ConnectivityManager.TYPE_MOBILE);
            host.pump(500);
            assertEquals("当前正在远程网络访问,请切换小区访问", shown(a));
            assertEquals(View.GONE, a.findViewById(R.id.lv_gongdan).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.ll_add_gongdan).getVisibility());

            // back on Wi-Fi, the gateway knows no local address: the cloud address, the list again
            setGatewayLocalIp("");
            AppHost.network(ConnectivityManager.TYPE_WIFI);
            host.wifiBroadcasts(ConnectivityManager.TYPE_WIFI);
            until(host, () -> HTTPUrl.cloudUrl.equals(HTTPUrl.BaseUrl));
            assertEquals(HTTPUrl.cloudUrl, HTTPUrl.BaseUrl);
            assertTrue(shown(a).startsWith("rows:"));
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_gongdan).getVisibility());
        } finally {
            // Restores the gateway address the other tests rely on, even when an assert above
            // failed.
            setGatewayLocalIp("127.0.0.1");
        }
        // no network: the no-network alert; mobile data: the remote message, and no repair order can be added
        AppHost noNetwork = new AppHost();
        // Network -1 means no connection at all. The alert comes on top, so openList stops waiting
        // early and the list shows nothing.
        Activity none = openList(noNetwork, WuyeGonggaoListActivity.class, -1);
        assertEquals("网络不能连接，请检查网络设置", ((TextView) noNetwork.top().findViewById(R.id.AlertDialogPublic_text)).getText().toString());
        assertEquals("", shown(none));
        Activity mobile = openList(new AppHost(), WuyeGongdanListActivity.class, ConnectivityManager.TYPE_MOBILE);
        assertEquals("当前正在远程网络访问,请切换小区访问", shown(mobile));
        // On mobile data, the add button starts no activity.
        mobile.findViewById(R.id.ll_add_gongdan).performClick();
        assertNull(shadowOf(mobile).getNextStartedActivity());
    }

    @Test
    public void noticesSearchByTextOpenANoticeWithItsCommentsAndAddOne() throws Exception {
        AppHost host = new AppHost();
        WuyeGonggaoListActivity a = (WuyeGonggaoListActivity) openList(host, WuyeGonggaoListActivity.class, ConnectivityManager.TYPE_WIFI);
        ((TextView) a.findViewById(R.id.etSearch)).setText("停车");
        // A query matching one notice leaves one row, and a query matching none shows the screen's
        // empty message instead of the list.
        a.findViewById(R.id.btnSearch).performClick();
        until(host, () -> shown(a).equals("rows:1"));
        assertEquals("rows:1", shown(a));
        assertEquals("停车管理", a.list.get(0).getHeader());
        ((TextView) a.findViewById(R.id.etSearch)).setText("没有这样的公告");
        a.findViewById(R.id.btnSearch).performClick();
        until(host, () -> shown(a).equals("没有查询对象"));
        assertEquals("没有查询对象", shown(a));

        // ivDeleteText clears the query, so the next search reloads the unfiltered list.
        a.findViewById(R.id.ivDeleteText).performClick();
        a.findViewById(R.id.btnSearch).performClick();
        until(host, () -> !a.list.isEmpty());
        // Tapping the first row opens WuyeGonggaoInfoActivity1111111, and its comments are ready
        // once its adapter is set.
        tapRow(a.lv_gonggao, 0);
        host.pump(100);
        WuyeGonggaoInfoActivity1111111 info = (WuyeGonggaoInfoActivity1111111) host.top();
        until(host, () -> info.adapter != null);
        assertEquals("停水通知", text(info, R.id.tv_header));
        List<String> texts = AppHost.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("因市政管道检修，4月12日8:00至18:00小区停水，请各位业主提前储水。") && texts.contains("下午能提前恢复吗？"));
        // The comment count is taken before posting, so the check holds however many comments the
        // server already has.
        int rows = info.adapter.getCount();
        ((TextView) info.findViewById(R.id.et_comment)).setText("已经储好水了");
        info.findViewById(R.id.btn_comment).performClick();
        until(host, () -> info.adapter.getCount() == rows + 1);
        assertEquals(rows + 1, info.adapter.getCount());
        assertEquals("已经储好水了", ((CommentList) info.adapter.getItem(rows)).getContent());
        // After a post that succeeds, the input box is emptied.
        assertEquals("", text(info, R.id.et_comment));
    }

    @Test
    public void billsPageByMonthSearchOnlyAsYearMonthAndOpenAMonthsBill() throws Exception {
        AppHost host = new AppHost();
        WuyeZhangdanListActivity a = (WuyeZhangdanListActivity) openList(host, WuyeZhangdanListActivity.class, ConnectivityManager.TYPE_WIFI);
        // The first page has ten months plus the footer. Each list entry is a group of items, four
        // for 201606.
        assertEquals("rows:10", shown(a));
        assertEquals("201606", a.list.get(0).get(0).getTitle());
        assertEquals(4, a.list.get(0).size());
        // onScroll with 11 visible rows of 11 puts the footer in view, and the idle state then
        // asks for page 2. That page adds two months, so the count goes from 10 to 12.
        a.onScroll(a.lv_zhanndan, 0, 11, 11);
        a.onScrollStateChanged(a.lv_zhanndan, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        until(host, () -> a.adapter.getCount() == 12);
        assertEquals(12, a.adapter.getCount());

        ((TextView) a.findViewById(R.id.etSearch)).setText("2016-04");
        // A dash breaks the year-month form, so a toast is shown and nothing reloads: the count
        // stays 12.
        a.findViewById(R.id.btnSearch).performClick();
        host.pump(500);
        assertEquals("搜索格式为年月，例：201604", ShadowToast.getTextOfLatestToast());
        assertEquals(12, a.adapter.getCount());
        ((TextView) a.findViewById(R.id.etSearch)).setText("201604");
        a.findViewById(R.id.btnSearch).performClick();
        until(host, () -> shown(a).equals("rows:1"));
        assertEquals("rows:1", shown(a));
        // With one result, position 1 is the footer, and tapping it must leave the list on top.
        tapRow(a.lv_zhanndan, 1); // the footer opens nothing
        assertSame(a, host.top());

        tapRow(a.lv_zhanndan, 0);
        host.pump(100);
        WuyeZhangDan1InfoActivity bill = (WuyeZhangDan1InfoActivity) host.top();
        // The bill screen is ready once its list has an adapter. Its title, four items and three
        // totals come from the reply for 201604.
        until(host, () -> bill.lv_zhangdan.getAdapter() != null);
        assertEquals("201604账单", text(bill, R.id.title_text));
        assertEquals(4, bill.lv_zhangdan.getAdapter().getCount());
        assertEquals("合计：573.80", text(bill, R.id.tv_sum));
        assertEquals("欠费：33.00", text(bill, R.id.tv_debt));
        assertEquals("结余：540.80", text(bill, R.id.tv_over));
    }

    @Test
    public void repairOrdersOpenWithPhotosAndCommentsAndANewOrderWithAPhotoReloadsTheList() throws Exception {
        AppHost host = new AppHost();
        WuyeGongdanListActivity a = (WuyeGongdanListActivity) openList(host, WuyeGongdanListActivity.class, ConnectivityManager.TYPE_WIFI);
        int orders = a.adapter.getCount();
        assertTrue(orders >= 3);
        // Orders added by other tests go to the top of the list (the new one lands at index 0), so
        // the data's own newest order is counted from the end.
        int row = a.list.size() - 3; // the data's newest order, below any added by other tests
        assertEquals("厨房水龙头漏水", a.list.get(row).getHeader());

        ListView lv = (ListView) a.findViewById(R.id.lv_gongdan);
        // Position list.size() is the footer, right after the last data row.
        tapRow(lv, a.list.size()); // the footer opens nothing
        host.pump(100);
        assertSame(a, host.top());
        tapRow(lv, row);
        host.pump(100);
        WuyeGongDan1InfoActivity order = (WuyeGongDan1InfoActivity) host.top();
        until(host, () -> order.adapter != null);
        assertEquals("厨房水龙头漏水", text(order, R.id.tv_header));
        // ll_pics holds one thumbnail for this order's photo. Tapping it starts GongDanImageShower
        // with the photo URLs in "urls".
        assertEquals(1, order.ll_pics.getChildCount());
        int rows = order.adapter.getCount();
        ((TextView) order.findViewById(R.id.et_comment)).setText("明天上午家里有人");
        order.findViewById(R.id.btn_comment).performClick();
        until(host, () -> order.adapter.getCount() == rows + 1);
        assertEquals(rows + 1, order.adapter.getCount());
        order.ll_pics.getChildAt(0).performClick();
        Intent shower = shadowOf(order).getNextStartedActivity();
        assertEquals("com.zenviren.jiankong_e.view.GongDanImageShower", shower.getComponent().getClassName());
        assertTrue(shower.getStringArrayExtra("urls")[0].endsWith("Uploads/service/1203_1.png"));
        // The shower intent is opened for real. The image loads in the background and is waited
        // for up to 5 s (20 × 250 ms). A tap, down then up, then finishes the screen.
        Activity big = host.open(shower);
        android.widget.ImageView image = (android.widget.ImageView) ((android.view.ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            host.pump(250);
        }
        assertTrue(image.getDrawable() != null);
        big.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        big.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(big.isFinishing());
        host.pump(500);
        order.finish();
        host.pump(500);

        a.findViewById(R.id.ll_add_gongdan).performClick();
        host.pump(500);
        WuyeAddGongdanActivity add = (WuyeAddGongdanActivity) host.top();
        // Submitting with no title shows a toast and leaves the add screen open.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("a picked photo".getBytes("UTF-8"));
        }
        add.findViewById(R.id.btn_pic).performClick();
        // receiveResult answers the intent btn_pic started, with RESULT_OK and the file's URI,
        // after which ll_pics has two children.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, ((LinearLayout) add.findViewById(R.id.ll_pics)).getChildCount());
        ((TextView) add.findViewById(R.id.et_header)).setText("卫生间灯不亮");
        ((TextView) add.findViewById(R.id.et_description)).setText("卫生间顶灯打不开");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting uploads the order and returns to the list, which reloads. until waits both
        // for the add screen to leave and for one more order to appear.
        until(host, () -> host.top() != add && a.adapter.getCount() == orders + 1);
        assertTrue(host.top() == a);
        // The static isadd flag is false again once the list has reloaded.
        assertFalse(WuyeGongdanListActivity.isadd);
        assertEquals(orders + 1, a.adapter.getCount());
        assertEquals("卫生间灯不亮", a.list.get(0).getHeader());
        assertEquals("水电维修", a.list.get(0).getType());
        tapRow(lv, 0);
        host.pump(100);
        WuyeGongDan1InfoActivity added = (WuyeGongDan1InfoActivity) host.top();
        until(host, () -> added.adapter != null);
        // The new order's detail shows one picture, the file that was submitted with it.
        assertEquals(1, added.ll_pics.getChildCount());
    }
}
