/*
 * Checks the gateway settings menu and where each entry leads, the no-network and remote-network
 * hints, the remote notice at launch, the switch-IP offer and push handling, with AppHost opening
 * and pumping screens. opens() reads the intent a click asks for through
 * shadowOf(app).getNextStartedActivity without letting it run, while open() pumps so the screen
 * really starts and becomes host.top(). Tests change the network type and static fields of
 * receivers and screens, so tearDown finishes every remaining screen and the push test puts
 * PushBaseReceiver.handler back in a finally block.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;

import com.zenviren.jiankong_e.alert.JudgeNetworkActivity;
import com.zenviren.jiankong_e.alert.NotNetHintActivity;
import com.zenviren.jiankong_e.alert.RemoteActivity;
import com.zenviren.jiankong_e.alert.SwitchIpActivity;
import com.zenviren.jiankong_e.receiver.MyNetReceiver;
import com.zenviren.jiankong_e.receiver.PushBaseReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Gateway settings menu and its screens, the network hints, the switch-IP offer, pushes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
    }

    /** Closes what a test left open, so screens' static flags (shown, ringing) are cleared for the next. */
    @After
    public void tearDown() throws Exception {
        // Finishing and then pumping one screen at a time lets host.top() move to the next screen
        // until none is left.
        while (host.top() != null) {
            host.top().finish();
            host.pump(50);
        }
    }

    /** Clicks the view and returns the class name of the screen it asks for (not opened). */
    private String opens(Activity a, String id) {
        AppHost.find(a, id).performClick();
        // The started intent is consumed here; null means the click asked for no activity.
        Intent i = shadowOf(app).getNextStartedActivity();
        // The regex strips everything through the last dot, so ".HomeSettingModelActivity" becomes
        // "HomeSettingModelActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static List<String> texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    private Activity open(Activity from, String id) throws Exception {
        AppHost.find(from, id).performClick();
        // The pump lets the requested activity actually start, unlike opens().
        host.pump(300);
        return host.top();
    }

    @Test
    public void menuTileOpensTheSettingsAndEachEntryItsScreen() throws Exception {
        host.open(new Intent(app, MainActivity.class));
        // Gives MainActivity time to lay out its tile grid before a tile is clicked.
        host.pump(1500);
        AdapterView<?> tiles = (AdapterView<?>) AppHost.find(host.top(), "gviewTop");
        // Tile 6 is the settings tile; the view, position and id are all taken from position 6.
        tiles.performItemClick(tiles.getAdapter().getView(6, null, tiles), 6, 6);
        host.pump(300);
        Activity menu = host.top();
        assertTrue(String.valueOf(menu), menu instanceof HomeSettingMainActivity);
        assertEquals("HomeSettingModelActivity", opens(menu, "setting_model"));
        assertEquals("HomeSettingWifiActivity", opens(menu, "setting_wifi"));
        assertEquals("HomeSettingWwwActivity", opens(menu, "setting_www"));

        Activity anfang = open(menu, "setting_anfang");
        assertTrue(texts(anfang).containsAll(List.of("安防设置", "报警器设置", "布防场景设置", "报警密码设置")));
        assertEquals("HomeSettingPointActivity", opens(anfang, "et_value"));
        assertEquals("HomeSettingBufangActivity", opens(anfang, "et_value1"));
        assertEquals("HomeSettingChongzhiActivity", opens(anfang, "et_value2"));
        AppHost.find(anfang, "title_back").performClick();
        host.pump(100);
        // The back button closes only the security-settings screen, leaving the same menu instance
        // on top.
        assertSame(menu, host.top());

        Activity password = open(menu, "setting_password");
        assertEquals("HomeSettingChongzhiActivity", opens(password, "password_alarm"));
        assertEquals("HomeSettingWifiActivity", opens(password, "password_wifi"));
        assertEquals("HomeSettingWwwActivity", opens(password, "password_www"));
        assertEquals("MainActivity", opens(password, "title_edit"));
        // title_edit goes to MainActivity and also finishes the password screen.
        assertTrue(password.isFinishing());
    }

    @Test
    public void userCloudAndVersionScreensShowThePhoneTheHostTheServerAndTheVersion() throws Exception {
        // The user screen reads the MAC from the "lock" preferences and the host from Session, so
        // both are set before it opens.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "aa:bb:cc:dd:ee:01").commit();
        com.zenviren.jiankong_e.util.Session.setSn(app, "HJT0000000000002");
        Activity menu = host.open(new Intent(app, HomeSettingMainActivity.class));
        Activity user = open(menu, "setting_user");
        assertTrue(texts(user).toString(), texts(user).containsAll(List.of("本机MAC：aa:bb:cc:dd:ee:01", "当前主机：HJT0000000000002")));
        assertEquals("HomeWifiListActivity", opens(user, "user_terminal"));
        AppHost.find(user, "title_back").performClick();
        host.pump(100);
        Activity yun = open(menu, "setting_yun");
        // The cloud address shown is the one configured for the test build.
        assertTrue(texts(yun).toString(), texts(yun).contains("云端服务器：http://127.0.0.1:18080/"));
        AppHost.find(yun, "title_back").performClick();
        host.pump(100);
        Activity version = open(menu, "setting_version");
        assertTrue(texts(version).toString(), texts(version).containsAll(List.of("版本名称：1.0", "版本号：1")));
        AppHost.find(version, "title_back").performClick();
        host.pump(100);
        assertSame(menu, host.top());
    }

    @Test
    public void noNetworkAndRemoteNetworkOpenTheirHints() throws Exception {
        // no network: a setting screen opens the no-network hint, which OK closes
        AppHost.network(-1);
        Activity menu = host.open(new Intent(app, HomeSettingMainActivity.class));
        Activity hint = open(menu, "setting_model");
        assertTrue(String.valueOf(hint), hint instanceof NotNetHintActivity);
        assertTrue(texts(hint).contains("网络不能连接，请检查网络设置"));
        // lastContext records which screen raised the hint.
        assertTrue(NotNetHintActivity.lastContext instanceof HomeSettingModelActivity);
        // More than one hint may be stacked, so OK is clicked until no hint remains on top.
        while (host.top() instanceof NotNetHintActivity) {
            AppHost.find(host.top(), "AlertDialogPublic_ok_btn").performClick();
            host.pump(100);
        }
        assertTrue(String.valueOf(host.top()), host.top() instanceof HomeSettingModelActivity);

        // mobile data: the security screen opens the remote-network hint, which Cancel closes
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        host.open(new Intent(app, HomeFangquMainActivity.class));
        host.pump(300);
        Activity judge = host.top();
        assertTrue(String.valueOf(judge), judge instanceof JudgeNetworkActivity);
        assertTrue(texts(judge).contains("当前正在远程网络访问,请连接主机所在的wifi"));
        AppHost.find(judge, "AlertDialogPublic_cancel_btn").performClick();
        host.pump(100);
        // Cancel closes only the hint; the security screen stays.
        assertTrue(host.top() instanceof HomeFangquMainActivity);
    }

    @Test
    public void splashOnMobileDataTellsOnceThatAccessIsRemote() throws Exception {
        // A separate host first launches on Wi-Fi to show the plain path: RemoteUtil is started
        // and HomeActivity shows without a remote notice.
        AppHost wifi = new AppHost();
        wifi.launch("com.zenviren");
        wifi.pump(300);
        assertTrue(wifi.startedServices.toString(), wifi.startedServices.contains("com.zenviren.jiankong_e.util.RemoteUtil"));
        assertTrue(wifi.top() instanceof HomeActivity);
        wifi.top().finish();
        wifi.pump(100);

        // The same launch on mobile data shows the remote notice before HomeActivity.
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        host.launch("com.zenviren");
        host.pump(300);
        Activity remote = host.top();
        assertTrue(String.valueOf(remote), remote instanceof RemoteActivity);
        assertTrue(texts(remote).contains("当前正在远程网络访问,部分功能不支持远程操作"));
        AppHost.find(remote, "AlertDialogPublic_ok_btn").performClick();
        host.pump(100);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void wifiConnectionWithNoListOpenOffersTheSwitchWhichTellsTheDevice() throws Exception {
        // Capacity one: it gets either the single line the device read or the failure text.
        BlockingQueue<String> lines = new ArrayBlockingQueue<>(1);
        // Port 8001 is where the app sends the switch command; try-with-resources closes the
        // socket even if an assertion fails.
        try (ServerSocket device = new ServerSocket(8001)) {
            Thread t = new Thread(() -> {
                try (Socket s = device.accept()) {
                    // Reads one line, then answers "OK\n".
                    lines.add(new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine());
                    s.getOutputStream().write("OK\n".getBytes("UTF-8"));
                } catch (Exception e) {
                    lines.add("failed: " + e);
                }
            });
            t.start();
            // Clearing these five static flags sets up the "no list open" case the offer depends
            // on.
            MyNetReceiver.isWuyeGonggao = MyNetReceiver.isWuyeGongdan = MyNetReceiver.isWuyeShequ = MyNetReceiver.isWuyeWuGuang = MyNetReceiver.isWuyeZhangdan = false;
            NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // The broadcast is limited to the app's package so its network receiver gets it.
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).setPackage(app.getPackageName()).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
            host.pump(300);
            Activity offer = host.top();
            assertTrue(String.valueOf(offer), offer instanceof SwitchIpActivity);
            assertTrue(texts(offer).containsAll(List.of("网络已切换,是否切换主机的访问地址?", "切换")));
            AppHost.find(offer, "AlertDialogPublic_ok_btn").performClick();
            host.pump(100);
            // OK closes the offer and leaves no screen open.
            assertNull(host.top());
            // poll waits up to 5 s and gives null if the device received nothing.
            assertEquals(",,Set_Http,0,", lines.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void findPhonePushOpensItsScreenOtherTextsGoToTheHandler() throws Exception {
        host.open(new Intent(app, MainActivity.class));
        host.pump(1500);
        // MainActivity's MY_BROADCAST: the keyguard is lifted so pop-ups show over the lock screen
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(shadowOf(km.newKeyguardLock("test")).isEnabled());

        // A one-slot array lets the handler lambda store the message object.
        Object[] got = new Object[1];
        // Returning true marks the message as handled by this callback.
        PushBaseReceiver.handler = new Handler(Looper.getMainLooper(), m -> {
            got[0] = m.obj;
            return true;
        });
        try {
            // A push with only content, and no custom content, goes to the handler and opens no
            // screen.
            app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName()).putExtra("content", "物业通知"));
            host.pump(300);
            assertEquals("物业通知", got[0]);
            assertTrue(host.top() instanceof MainActivity);

            // custom_content with cmdType "1" opens the find-phone screen with the content text
            // and passes cmdType on as an intent extra.
            app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                    .putExtra("content", "妈妈").putExtra("custom_content", "{\"cmdType\":\"1\"}"));
            host.pump(300);
            Activity ring = host.top();
            assertTrue(String.valueOf(ring), ring instanceof FoundPhonePushActivity);
            assertTrue(texts(ring).contains("有人找你　妈妈"));
            assertEquals("1", ring.getIntent().getStringExtra("cmdType"));
        } finally {
            // Reset so a later test does not deliver pushes to this handler.
            PushBaseReceiver.handler = null;
        }
    }
}
