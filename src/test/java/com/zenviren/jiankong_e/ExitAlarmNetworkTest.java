/*
 * Drives MainActivity, WuyeGonggaoListActivity and two receivers under Robolectric, and checks
 * what each one hands on. The back key goes to DiaLogActivity, an alarm extra goes to
 * BAOJINGActivity, and network broadcasts reach the open screen's static handler, along with a
 * stored MAC and service restarts. The started and stopped helpers empty Robolectric's queues of
 * service intents, so each call returns only what happened since the previous call. A test that
 * inspects a receiver's effects therefore calls both helpers once before sending the broadcast.
 * AppHost.servers and AppHost.network set up the servers and the reported network before a screen
 * opens.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;

import com.zenviren.jiankong_e.alert.BAOJINGActivity;
import com.zenviren.jiankong_e.alert.DiaLogActivity;
import com.zenviren.jiankong_e.receiver.MyNetReceiver;
import com.zenviren.jiankong_e.receiver.OlympicsReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Exit dialog, alarm pop-up, network-change and boot receivers. */
@RunWith(RobolectricTestRunner.class)
public class ExitAlarmNetworkTest {
    /**
     * The Robolectric application: its shadow records started and stopped services, and its "lock"
     * preferences hold the MAC the receiver stores.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void backOpensExitDialogCancelReturnsOkClosesTheScreens() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        Activity home = host.open(new Intent(app, MainActivity.class));
        host.pump(300);
        // Back is pressed twice. The first press answers cancel, which must leave home open and
        // not finishing. The second answers ok, so the checks after the loop see only what ok did.
        for (String button : new String[] {"AlertDialogPublic_cancel_btn", "AlertDialogPublic_ok_btn"}) {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            host.pump(100);
            Activity dialog = host.top();
            assertTrue(String.valueOf(dialog), dialog instanceof DiaLogActivity);
            AppHost.find(dialog, button).performClick();
            host.pump(100);
            if (button.endsWith("cancel_btn")) {
                // Cancel closes only the dialog: home is on top again and not finishing.
                assertEquals(home, host.top());
                assertFalse(home.isFinishing());
            }
        }
        // After ok, home is finishing and no activity is left on top.
        assertTrue(home.isFinishing());
        assertNull(host.top());
    }

    @Test
    public void alarmTextForwardedByHomeScreenShowsOnThePopUp() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        // MainActivity is opened with isFromService and infonameString set, and it is expected to
        // pass the text on to BAOJINGActivity on top.
        host.open(new Intent(app, MainActivity.class).putExtra("isFromService", true).putExtra("infonameString", "防区3报警"));
        host.pump(300);
        Activity pop = host.top();
        assertTrue(String.valueOf(pop), pop instanceof BAOJINGActivity);
        List<String> texts = AppHost.texts(pop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("防区3报警"));
        // No pump is needed here: tapping ok marks the pop-up as finishing at once.
        AppHost.find(pop, "AlertDialogPublic_ok_btn").performClick();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void wifiChangesStoreMacRestartServicesAndTellTheOpenScreen() throws Exception {
        AppHost.servers();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
        // Robolectric's WifiManager will now report this MAC, which the receiver is expected to
        // copy into "macString".
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        AppHost host = new AppHost();
        Activity screen = host.open(new Intent(app, WuyeGonggaoListActivity.class));
        host.pump(300);
        // The manifest must register a receiver in this package for the Wi-Fi state action. The
        // test calls MyNetReceiver directly, so this check is what ties it to the real broadcast.
        assertFalse(app.getPackageManager().queryBroadcastReceivers(new Intent("android.net.wifi.STATE_CHANGE").setPackage(app.getPackageName()), 0).isEmpty());
        // Empties both service queues so the next reads hold only what the receiver does.
        started();
        stopped();

        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A CONNECTED Wi-Fi NetworkInfo makes the receiver post message 1 to the open screen's
        // handler, store the MAC, then stop and start services.
        new MyNetReceiver().onReceive(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        assertTrue(WuyeGonggaoListActivity.netReceiverHandler.hasMessages(1));
        assertEquals("aa:bb:cc:dd:ee:01", app.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("macString", null));
        List<String> restarted = stopped();
        // A restart means the stop list and the start list are equal, in the same order.
        assertEquals(restarted, started());
        assertTrue(restarted.toString(), restarted.contains("HJT_TERM_NOTIFY_NEWReceiveService") && restarted.contains("XGPushService"));

        // WIFI_STATE_ENABLED posts 3 to the screen and starts the receive service again.
        new MyNetReceiver().onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        assertTrue(WuyeGonggaoListActivity.netReceiverHandler.hasMessages(3));
        assertTrue(started().contains("HJT_TERM_NOTIFY_NEWReceiveService"));

        // Wi-Fi off and no network left: the screen hears 403, nothing is read or restarted.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().clear().commit();
        AppHost.network(-1);
        new MyNetReceiver().onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertTrue(WuyeGonggaoListActivity.netReceiverHandler.hasMessages(403));
        // The preferences were cleared just before, so null here means this broadcast wrote no
        // MAC.
        assertNull(app.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("macString", null));
        assertTrue(started().isEmpty());
        // The screen is finished and the looper pumped so it does not stay open past the test.
        screen.finish();
        host.pump(100);
    }

    @Test
    public void bootStartsTheAlwaysOnListeners() throws Exception {
        // The boot intent is matched against the manifest, then delivered straight to
        // OlympicsReceiver. No drain is needed first, because nothing in this test starts a
        // service before it.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertFalse(app.getPackageManager().queryBroadcastReceivers(new Intent(boot).setPackage(app.getPackageName()), 0).isEmpty());
        new OlympicsReceiver().onReceive(app, boot);
        List<String> started = started();
        assertTrue(started.toString(), started.contains("NotifyService") && started.contains("CallOutService") && started.contains("HJT_TERM_NOTIFY_NEWReceiveService"));
    }

    /** Simple names of the services started since the last call. */
    private List<String> started() {
        List<String> out = new ArrayList<>();
        // getShortClassName can keep a package part, so the regex removes everything up to the
        // last dot. For example, ".service.NotifyService" becomes "NotifyService". The loop ends
        // when the queue returns null.
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) out.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return out;
    }

    /** Simple names of the services stopped since the last call. */
    private List<String> stopped() {
        // Same as started, but reads the queue of stopped services.
        List<String> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStoppedService()) != null) out.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return out;
    }
}
