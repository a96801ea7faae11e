/*
 * Tests the community vendor and mall screens end to end through AppHost. Each test sets the
 * phone's network on the ConnectivityManager shadow, opens a screen and pumps the looper until its
 * adapter fills or its empty view shows. It then clicks items and checks the next screen taken
 * from the AppHost stack. The remote-access and server-down cases check the empty view's message
 * instead of a list.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.receiver.MyNetReceiver;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Community vendors and the mall, from their screens through the app's own requests to the stand-in estate server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMallTest {

    private static Activity open(AppHost host, Class<? extends Activity> cls, int network) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Every test opened through this helper starts from the same MAC preference.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "02:00:00:00:00:00").commit();
        // The network is set before the screen opens, so the screen sees it from its first
        // onCreate.
        AppHost.network(network);
        AppHost.servers();
        Activity a = host.open(new Intent(app, cls));
        // One second of looper time lets the first requests run, along with the services they
        // start.
        host.pump(1000);
        return a;
    }

    /** Waits until the view shows something or the screen's empty view is shown (the gateway's IP answer may come late). */
    private static void await(AppHost host, Activity a, AdapterView<?> av) throws Exception {
        // Polls up to 60 times at 250 ms, 15 s of looper time, and stops as soon as the adapter
        // has items or ll_isNull is visible. On a timeout it returns quietly, leaving the next
        // assertion to fail.
        for (int i = 0; i < 60 && (av.getAdapter() == null || av.getAdapter().isEmpty())
                && a.findViewById(R.id.ll_isNull).getVisibility() != View.VISIBLE; i++) {
            host.pump(250);
        }
    }

    /** Pumps until done holds (a picture loaded from its URL, a list loaded), at most 10 s. */
    private static void until(AppHost host, BooleanSupplier done) throws Exception {
        // Bounded by wall-clock time, not looper time. Each pump(50) is one 50 ms step with a 20
        // ms real sleep, so this makes at most about 500 pumps.
        for (long t = System.currentTimeMillis(); !done.getAsBoolean() && System.currentTimeMillis() - t < 10000; ) host.pump(50);
    }

    private static ImageView image(View v) {
        // Accepts either the ImageView itself or a row holding one under img_url_location. A null
        // row gives null, so callers can poll before the list has laid out its children.
        return v == null ? null : (ImageView) (v instanceof ImageView ? v : v.findViewById(R.id.img_url_location));
    }

    private static void click(AdapterView<?> av, int pos) {
        // Builds the item's view from the adapter and fires the item click, so the list needs no
        // layout.
        av.performItemClick(av.getAdapter().getView(pos, null, av), pos, av.getItemIdAtPosition(pos));
    }

    private static void back(Activity a) {
        // Both halves of the key press are sent, because Activity's default Back handling acts on
        // the up event.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String isNull(Activity a) {
        // Fails unless the empty-state layout is visible, then returns its message.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_isNull).getVisibility());
        return ((TextView) a.findViewById(R.id.txt_isNull)).getText().toString();
    }

    @Test
    public void communityShowsBannerAndCategoriesAndACategoryItsVendorsWithLogos() throws Exception {
        AppHost host = new AppHost();
        ShequMainActivity a = (ShequMainActivity) open(host, ShequMainActivity.class, ConnectivityManager.TYPE_WIFI);
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.gv_shequ);
        await(host, a, grid);
        // 2 communities in the spinner, 7 categories in the grid, 3 gallery items, and as many
        // ovalLayout children as gallery items.
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinner_shequ_main)).getAdapter().getCount());
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals(3, ((AdapterView<?>) a.findViewById(R.id.adgallery)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ovalLayout)).getChildCount());
        assertTrue(AppHost.texts(grid).contains("餐饮美食"));

        // Item 1 must open the category whose id is "2".
        click(grid, 1);
        host.pump(1000);
        SheQuFenLeiActivity f = (SheQuFenLeiActivity) host.top();
        assertEquals("2", f.id);
        await(host, f, f.lv_jilu);
        assertEquals(3, f.adapter.getCount());
        ListView vendors = f.lv_jilu;
        // Logos load asynchronously from their URLs, so this waits until the first row exists and
        // its image has a drawable.
        until(host, () -> image(vendors.getChildAt(0)) != null && image(vendors.getChildAt(0)).getDrawable() != null);
        View row = vendors.getChildAt(0);
        List<String> texts = AppHost.texts(row);
        assertEquals("老街坊面馆", texts.get(0));
        assertTrue(texts.toString(), texts.contains("电话：0755-80010003"));
        assertNotNull("logo loaded from its URL", ((ImageView) row.findViewById(R.id.img_url_location)).getDrawable());

        // a category without vendors
        back(f);
        host.pump(500);
        // Item 6 is the last of the 7 categories.
        click(grid, 6);
        host.pump(1000);
        f = (SheQuFenLeiActivity) host.top();
        await(host, f, f.lv_jilu);
        assertEquals("没有查询对象", isNull(f));
    }

    @Test
    public void communityOnMobileDataAsksToSwitchCommunityAndFollowsTheWifi() throws Exception {
        AppHost host = new AppHost();
        ShequMainActivity a = (ShequMainActivity) open(host, ShequMainActivity.class, ConnectivityManager.TYPE_MOBILE);
        // On mobile data the empty state shows the remote-access message and the grid is hidden.
        assertEquals("当前正在远程网络访问,请切换小区访问", isNull(a));
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.gv_shequ);
        assertEquals(View.GONE, grid.getVisibility());

        // (MyNetReceiver tells the first open screen in its order: list screens other tests left open come first)
        MyNetReceiver.isWuyeGongdan = MyNetReceiver.isWuyeGonggao = false;
        // on the gateway's Wi-Fi: the host is looked up again and the categories load
        AppHost.network(ConnectivityManager.TYPE_WIFI);
        host.wifiBroadcasts(ConnectivityManager.TYPE_WIFI);
        until(host, () -> grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null);
        assertEquals(7, grid.getAdapter().getCount());
        // Wi-Fi off, mobile data left: the remote message again
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        host.wifiBroadcasts(ConnectivityManager.TYPE_MOBILE);
        assertEquals("当前正在远程网络访问,请切换小区访问", isNull(a));
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void mallCategoryProductsAndProductDetailWithPicturesAndCall() throws Exception {
        AppHost host = new AppHost();
        SellMainActivity a = (SellMainActivity) open(host, SellMainActivity.class, ConnectivityManager.TYPE_WIFI);
        await(host, a, a.gv_sell);
        assertEquals(4, a.gv_sell.getAdapter().getCount());
        assertEquals(3, a.ovalLayout.getChildCount());
        assertTrue(AppHost.dialog() == null);

        click(a.gv_sell, 0);
        host.pump(1000);
        SellFeiLeiActivity f = (SellFeiLeiActivity) host.top();
        await(host, f, f.lv);
        assertEquals(3, f.adapter.getCount());
        // The screen also exposes its data list; index 1 is the product opened next.
        assertEquals("海南香蕉 3斤", f.list.get(1).getName());

        click(f.lv, 1);
        host.pump(100);
        SellFeiLeiXiangActivity d = (SellFeiLeiXiangActivity) host.top();
        // Waits on the second picture, so both pictures are in place before they are counted.
        until(host, () -> image(d.picContainer.getChildAt(1)) != null && image(d.picContainer.getChildAt(1)).getDrawable() != null);
        List<String> texts = AppHost.texts(d.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("海南香蕉 3斤") && texts.contains("￥19.80") && texts.contains("电话：400-880-0000"));
        assertEquals(2, d.picContainer.getChildCount());
        assertNotNull(((ImageView) d.picContainer.getChildAt(1)).getDrawable());

        d.findViewById(R.id.iv_Call).performClick();
        // The dial intent has no component, so AppHost.follow() would skip it. It is read from the
        // application shadow right after the click, before any pump.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-880-0000", dial.getDataString());

        // a picture opens the full-screen pager; Back closes it before the screen
        d.picContainer.getChildAt(1).performClick();
        host.pump(500);
        assertEquals(View.VISIBLE, d.pagerContainer.getVisibility());
        // Opening the second picture shows its 1-based position out of 2.
        assertEquals("2/2", d.mCountView.getText().toString());
        d.viewpager.setCurrentItem(0);
        assertEquals("1/2", d.mCountView.getText().toString());
        // a single tap on the picture closes the pager too
        View page = d.viewpager.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point make a single tap for the page's gesture
        // handling.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        host.pump(500);
        assertEquals(View.GONE, d.pagerContainer.getVisibility());
        // The gallery view opens the pager again so that Back can be checked against it.
        d.findViewById(R.id.gallery).performClick();
        assertEquals(View.VISIBLE, d.pagerContainer.getVisibility());
        // The first Back only hides the pager; the second one finishes the screen.
        back(d);
        host.pump(200);
        assertEquals(View.GONE, d.pagerContainer.getVisibility());
        assertTrue(!d.isFinishing());
        back(d);
        assertTrue(d.isFinishing());
    }

    @Test
    public void mallWithTheServerDownSaysSo() throws Exception {
        // servers() runs first so the gateway and FTP server are up, then only the estate server
        // stops. The finally block starts it again for later tests.
        AppHost.servers();
        AppHost.stopServer();
        try {
            AppHost host = new AppHost();
            AppHost.network(ConnectivityManager.TYPE_WIFI);
            // Opened without the helper, so no fixed one-second pump comes before await.
            SellMainActivity a = (SellMainActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), SellMainActivity.class));
            await(host, a, a.gv_sell);
            assertEquals("网络异常，请稍后重试", isNull(a));
            assertTrue(AppHost.dialog() == null);
        } finally {
            AppHost.servers();
        }
    }
}
