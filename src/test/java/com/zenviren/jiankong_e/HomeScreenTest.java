/*
 * Runs the app's start-up and home navigation under Robolectric against servers that AppHost
 * starts. The tests check titles, adapter row counts, the sn and ip held in ConstantUtil and
 * Session, and which activity is on top after each tap. setUp starts the servers, puts the phone
 * on Wi-Fi and blanks the static sn and ip that the host lookup fills. Small helpers find views by
 * their id name through AppHost.find, count adapter rows, click rows through real row views, and
 * open MainActivity and wait for its lookup. Each test pumps the host's looper for fixed times so
 * timed steps and server replies can land.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Splash, home tiles, host (community) lookup and choice, family page: through the app's own classes on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit 4 builds a new instance for every test method, so each test gets a fresh AppHost.
     */
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
        // the phone on Wi-Fi, as README's start has it (on mobile data the remote hint opens over the splash)
        AppHost.network(android.net.ConnectivityManager.TYPE_WIFI);
        // Blanked so phoneWithNoHostIsToldSo can show that the lookup set nothing, and so no
        // earlier value satisfies the other checks.
        ConstantUtil.sn = "";
        ConstantUtil.ip = "";
    }

    /**
     * Rows in the adapter behind an AdapterView, found by its id name.
     */
    private static int count(Activity a, String id) {
        return ((AdapterView<?>) AppHost.find(a, id)).getAdapter().getCount();
    }

    private static void item(Activity a, String id, int pos) {
        // performItemClick gets a row view freshly built by the adapter and uses pos as the id
        // too, as a tap on that row would.
        AdapterView<?> av = (AdapterView<?>) AppHost.find(a, id);
        av.performItemClick(av.getAdapter().getView(pos, null, av), pos, pos);
    }

    private String title() {
        return ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Opens MainActivity and pumps 1.5 s so the host lookup can answer before the title or sn is
     * read.
     */
    private Activity home() throws Exception {
        host.open(new Intent(app, MainActivity.class));
        host.pump(1500);
        return host.top();
    }

    @Test
    public void splashShowsTheServersAdsWithDotsThenOpensHome() throws Exception {
        // The launch lands on HomeActivity. After one second it is still on top, with three ads
        // and one dot per ad in ovalLayout1. Another 2.5 s later, MainActivity has replaced it.
        Activity splash = host.launch("com.zenviren");
        host.pump(1000);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(3, count(splash, "adgallery"));
        assertEquals(3, ((LinearLayout) splash.findViewById(R.id.ovalLayout1)).getChildCount());
        host.pump(2500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
    }

    @Test
    public void backOnTheSplashStopsTheGalleryAndClosesWithoutOpeningHome() throws Exception {
        Activity splash = host.launch("com.zenviren");
        host.pump(1000);
        AdapterView<?> gallery = (AdapterView<?>) AppHost.find(splash, "adgallery");
        // Back is pressed while the gallery turns. The selected position read just after must not
        // change over the next three seconds, and MainActivity must not open.
        splash.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        int shown = gallery.getSelectedItemPosition();
        host.pump(3000);
        assertTrue(splash.isFinishing());
        assertEquals(null, host.top());
        assertEquals(shown, gallery.getSelectedItemPosition());
    }

    @Test
    public void serverDownSplashShowsDefaultPictureSkipOpensHomeWhichShowsTheFailedLookup() throws Exception {
        // With the server stopped, the gallery falls back to a single item and txt_tiao skips the
        // wait. The finally restarts the servers for later tests.
        AppHost.stopServer();
        try {
            Activity splash = host.launch("com.zenviren");
            host.pump(600);
            assertEquals(1, count(splash, "adgallery"));
            splash.findViewById(R.id.txt_tiao).performClick();
            host.pump(1500);
            assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
            // The failed lookup shows both as the home title and as a toast.
            assertTrue(title(), title().startsWith("获取小区失败"));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取小区失败"));
        } finally {
            AppHost.servers();
        }
    }

    @Test
    public void homeShowsTheCurrentCommunityAndKeepsItsSnAndAddress() throws Exception {
        // Nothing sets a MAC here, so the lookup uses Robolectric's default Wi-Fi MAC, which the
        // estate data binds to the first host.
        home();
        assertEquals("阳光花园 3栋2单元301", title());
        assertEquals("HJT0000000000001", Session.getSn(app));
        assertEquals("HJT0000000000001", ConstantUtil.sn);
        // The host's address as the local server answers it.
        assertEquals("127.0.0.1", ConstantUtil.ip);
        // first start: the JPush alias is the MAC that JudgeNetwork has just stored
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.equals("setAlias 020000000000")));
    }

    @Test
    public void phoneWithNoHostIsToldSo() throws Exception {
        // A MAC that the estate data has no hosts for. The title says so, and sn stays as setUp
        // blanked it.
        WifiInfo wi = ShadowWifiInfo.newInstance();
        shadowOf(wi).setMacAddress("02:aa:bb:cc:dd:ee");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wi);
        home();
        assertEquals("本机没有绑定主机", title());
        assertEquals("", ConstantUtil.sn);
    }

    @Test
    public void hostListSwitchesToTheTappedHostAfterConfirm() throws Exception {
        Activity main = home();
        // Tapping the title opens FoundMyInfoActiviy with both hosts. Tapping the second raises an
        // AlertDialog, and only its positive button makes the switch. Main then shows the new
        // title, and the new sn is in both Session and ConstantUtil.
        main.findViewById(R.id.tv_title).performClick();
        host.pump(300);
        Activity list = host.top();
        assertTrue(String.valueOf(list), list instanceof FoundMyInfoActiviy);
        assertEquals(2, count(list, "lv_info"));
        item(list, "lv_info", 1);
        ((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.pump(1500);
        assertTrue(host.top() == main);
        assertEquals("翠湖苑 8栋1单元1202", title());
        assertEquals("HJT0000000000002", Session.getSn(app));
        assertEquals("HJT0000000000002", ConstantUtil.sn);
    }

    @Test
    public void eachHomeTileOpensItsScreen() throws Exception {
        Activity main = home();
        // Home has two grids, gviewTop with seven tiles and gview with four. k runs across both,
        // and k minus top.length indexes the bottom grid. For example, k = 9 taps gview position 2
        // and expects ShequMainActivity.
        Class<?>[] top = {HomeFangquMainActivity.class, HomeMenjinMainActivity.class, HomeWifiListActivity.class, WuyeGonggaoListActivity.class,
                WuyeZhangdanListActivity.class, WuyeGongdanListActivity.class, HomeSettingMainActivity.class};
        Class<?>[] bottom = {HomeMainActivity.class, WuyeMainActivity.class, ShequMainActivity.class, SellMainActivity.class};
        for (int k = 0; k < top.length + bottom.length; k++) {
            boolean isTop = k < top.length;
            item(main, isTop ? "gviewTop" : "gview", isTop ? k : k - top.length);
            host.pump(300);
            assertEquals(isTop ? top[k] : bottom[k - top.length], host.top().getClass());
            // Each screen is finished and main must be on top again, so the next tap starts from
            // home.
            host.top().finish();
            host.pump(100);
            assertTrue(host.top() == main);
        }
    }

    @Test
    public void familyPageLeadsToTheFamilyScreens() throws Exception {
        Activity family = host.open(new Intent(app, HomeMainActivity.class));
        String[] ids = {"ll_fangqu", "ll_menjin", "ll_wifi", "ll_setting"};
        Class<?>[] screens = {HomeFangquMainActivity.class, HomeMenjinMainActivity.class, HomeWifiListActivity.class, HomeSettingMainActivity.class};
        for (int k = 0; k < ids.length; k++) {
            // The family buttons are found by id name through getIdentifier. Each opens its
            // screen, and title_back then finishes the family page.
            family.findViewById(app.getResources().getIdentifier(ids[k], "id", app.getPackageName())).performClick();
            host.pump(300);
            assertEquals(screens[k], host.top().getClass());
            host.top().finish();
            host.pump(100);
        }
        family.findViewById(R.id.title_back).performClick();
        assertTrue(family.isFinishing());
    }
}
