/*
 * Exercises the door-station screen, unlocking, monitoring, centre calls and incoming door calls
 * through AppHost. The gateway is driven by text commands such as "doors", "call", "cancel" and
 * "drop", and calls are counted on LinphoneManager's core. setUp resets the static flags of
 * HomeMenjinMainActivity, ConstantUtil's sn and ip, and any Linphone calls, since these are static
 * and carry over between tests. tearDown restores the gateway's three-station list and finishes
 * every screen still on the stack. Most tests open the screen with doors(), act on list rows or
 * bottom buttons, then pump and check the top activity, toasts, texts or the service names AppHost
 * recorded as started.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.zenviren.jiankong_e.alert.UnLockActivity;
import com.zenviren.jiankong_e.service.msg.CallOutService;
import com.zenviren.jiankong_e.util.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Door access and door calls through the app's own screens and services, on the stand-in gateway, server and Linphone. */
@RunWith(RobolectricTestRunner.class)
public class DoorAccessTest {
    /**
     * The gateway command for the three-station list. It is sent after every test so that a test
     * that changes the list leaves the next one unaffected.
     */
    private static final String DOORS = "doors 1号楼门口机,2号楼门口机,小区大门";
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppHost stack and
     * service map.
     */
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "02:00:00:00:00:00").commit();
        // Cleared so that values left by another test do not carry over.
        ConstantUtil.sn = "";
        ConstantUtil.ip = "";
        HomeMenjinMainActivity.isNativeUrl = true;
        HomeMenjinMainActivity.isNot = false;
        HomeMenjinMainActivity.isHUJIAO = false;
        HomeMenjinMainActivity.isQUXIAO = false;
        // Ends calls left from an earlier test, so getCallsNb() counts only this test's calls.
        LinphoneManager.getLc().terminateAllCalls();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        AppHost.gateway.command(DOORS);
        // closes the screens, so their 1 s timers stop
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : host.stack) c.get().finish();
    }

    private Activity doors() throws Exception {
        host.open(new Intent(app, HomeMenjinMainActivity.class));
        // Two seconds of looper time for the station-list request and reply before the caller
        // inspects the screen.
        host.pump(2000);
        return host.top();
    }

    private static String text(Activity a) {
        // Joins the visible texts with "|" so a single contains() checks the whole screen.
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    private static View row(Activity a, int pos, String id) {
        ListView lv = (ListView) a.findViewById(R.id.lv_menjin);
        // Builds a fresh row view from the adapter and looks up the id by name, so a row's
        // controls can be clicked without the list being laid out.
        return lv.getAdapter().getView(pos, null, lv).findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    @Test
    public void doorStationsShowOnTheLocalCommunityAndRemoteAccessShowsTheMessage() throws Exception {
        Activity a = doors();
        ListView lv = (ListView) a.findViewById(R.id.lv_menjin);
        // The three stations named in DOORS.
        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(text(a).contains("小区大门"));
        Spinner spinner = (Spinner) a.findViewById(R.id.spinner_home_menjin);
        assertEquals(2, spinner.getAdapter().getCount());
        // The second spinner entry is a community reached remotely, after which the list and the
        // bottom panel hide.
        spinner.setSelection(1);
        host.pump(500);
        assertEquals(View.GONE, lv.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bottom_panel).getVisibility());
        assertTrue(text(a).contains("当前正在远程网络访问,请切换小区访问"));
        // the call and record buttons refuse a remote community
        a.findViewById(R.id.bottom_02).performClick();
        assertEquals("该功能不支持远程操作", ShadowToast.getTextOfLatestToast());

        a.finish();
        host.pump(200);
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        // Cleared so the check below sees only the starts made by the second screen.
        host.startedServices.clear();
        Activity m = doors();
        assertEquals(View.GONE, m.findViewById(R.id.lv_menjin).getVisibility());
        assertTrue(text(m).contains("当前正在远程网络访问,请切换小区访问"));
        assertFalse(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileGetDoorSendService"));
    }

    @Test
    public void anEmptyListOrNoAnswerFromTheGatewayShowsNoStations() throws Exception {
        // The gateway answers with an empty station list.
        AppHost.gateway.command("doors ");
        Activity a = doors();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_isNull).getVisibility());
        assertTrue(text(a).contains("没有门口机"));
        a.finish();
        host.pump(200);

        // Stopping and nulling the gateway makes the servers() call in finally start a new one.
        AppHost.gateway.stop();
        AppHost.gateway = null;
        try {
            Activity b = doors();
            // 16 s of looper time lets the screen's wait for a reply run out before the failure
            // message is checked.
            host.pump(16000);
            assertEquals(View.GONE, b.findViewById(R.id.lv_menjin).getVisibility());
            assertTrue(text(b).contains("获取门口机失败，请稍后重试"));
        } finally {
            AppHost.servers();
        }
    }

    @Test
    public void unlockShowsTheResultAndAnUnknownDoorFails() throws Exception {
        Activity a = doors();
        // Row 0 is the first station in DOORS.
        row(a, 0, "ll_unlock").performClick();
        host.pump(1500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof UnLockActivity);
        assertTrue(text(host.top()).contains("1号楼门口机 开锁成功"));
        host.top().findViewById(R.id.AlertDialogPublic_ok_btn).performClick();
        host.pump(500);
        assertSame(a, host.top());

        // the gateway no longer has this door: its generic error reply
        AppHost.gateway.command("doors 1号楼门口机");
        Thread.sleep(2100); // unlock clicks are 2 s apart at least (the clock's own time)
        // Row 2 is still shown from the earlier list, but the gateway now knows only the first
        // door.
        row(a, 2, "ll_unlock").performClick();
        host.pump(1500);
        assertSame(a, host.top());
        assertEquals("开锁失败", ShadowToast.getTextOfLatestToast());
    }

    private static java.util.Set<Thread> timerThreads() {
        java.util.Set<Thread> out = new java.util.HashSet<>();
        // java.util.Timer names its threads "Timer-" plus a number. Comparing the set before and
        // after doors() isolates the screen's own timer.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) out.add(t);
        return out;
    }

    @Test
    public void monitorRunsAsALinphoneCallAndHangingUpClosesIt() throws Exception {
        java.util.Set<Thread> before = timerThreads();
        Activity a = doors();
        java.util.Set<Thread> screens = timerThreads();
        screens.removeAll(before);
        // Opening the screen adds exactly one timer thread.
        assertEquals(1, screens.size());
        row(a, 1, "ll_monitor").performClick();
        host.pump(1000);
        // The monitored station's name is kept in a static field of the screen.
        assertEquals("2号楼门口机", HomeMenjinMainActivity.nameString);
        assertEquals(1, LinphoneManager.getLc().getCallsNb());
        // the call button within 2 s of the monitor click is ignored
        a.findViewById(R.id.bottom_02).performClick();
        host.pump(500);
        assertFalse(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileGetCenterInfoSendService"));
        // the screen's 1 s check sees the call up, then gone
        host.pump(8000);
        // While the call is up, no close-monitor request is sent.
        assertFalse(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileCloseMonitorSendService"));
        LinphoneManager.getLc().terminateAllCalls();
        host.pump(6000);
        assertTrue(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileCloseMonitorSendService"));
        // A monitor call ends with the close-monitor request, not with the call-drop request a
        // centre call uses.
        assertFalse(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileCallDropSendService"));
        // leaving the screen ends its 1 s check's thread
        a.finish();
        host.pump(200);
        Thread timer = screens.iterator().next();
        // Waits up to 2 s of real time for the timer thread to end after the screen finishes.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void callingTheCentreIsDebouncedAndHangingUpDropsTheCall() throws Exception {
        Activity a = doors();
        a.findViewById(R.id.bottom_02).performClick();
        host.pump(1500);
        assertEquals(1, LinphoneManager.getLc().getCallsNb());
        // A second click within 2 s of the accepted one leaves the call count at 1.
        a.findViewById(R.id.bottom_02).performClick();
        host.pump(1000);
        assertEquals(1, LinphoneManager.getLc().getCallsNb());
        Thread.sleep(2100); // the clock's own time
        // more than 2 s after the accepted click: a second call
        a.findViewById(R.id.bottom_02).performClick();
        host.pump(1500);
        assertEquals(2, LinphoneManager.getLc().getCallsNb());
        // The call stays up for 4 s, then hangs up; the 6 s pump lets the screen's 1 s check
        // notice and start the drop request.
        host.pump(4000);
        LinphoneManager.getLc().terminateAllCalls();
        host.pump(6000);
        assertTrue(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileCallDropSendService"));
        assertFalse(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.MobileCloseMonitorSendService"));
    }

    private Phone call(String name) throws Exception {
        // Asks the gateway to ring the phone as the named station.
        AppHost.gateway.command("call " + name);
        host.pump(1500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof Phone);
        Phone p = (Phone) host.top();
        assertTrue(text(p).contains(name));
        // The ringing player is a static on Phone, so a later call can check that it was released.
        assertTrue(Phone.mMediaPlayer.isPlaying());
        return p;
    }

    @Test
    public void incomingDoorCallRingsAndIsAnsweredDeclinedCancelledOrDropped() throws Exception {
        // Clears stored call records, so the list later holds only this test's five calls.
        app.getSharedPreferences("menjin_rizhi", Context.MODE_PRIVATE).edit().clear().commit();
        Activity a = doors();
        // Started directly on the application; AppHost.follow() picks it up on the next pump.
        app.startService(new Intent(app, CallOutService.class));
        host.pump(500);

        // Answering must set CancelFlag to 0, keep the station in the adapter's static name, start
        // the door-call send service and return to the door list.
        call("1号楼门口机").findViewById(R.id.btn_ok).performClick();
        host.pump(500);
        assertEquals(0, Phone.CancelFlag);
        assertEquals("1号楼门口机", com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter.name);
        assertTrue(host.startedServices.contains("com.zenviren.jiankong_e.service.msg.DoorCallSendService"));
        assertSame(a, host.top());

        // Declining must set CancelFlag to 1.
        call("小区大门").findViewById(R.id.btn_cancel).performClick();
        host.pump(500);
        assertEquals(1, Phone.CancelFlag);
        assertSame(a, host.top());

        Phone p = call("2号楼门口机");
        AppHost.gateway.command("cancel");
        host.pump(1000);
        assertTrue(p.isFinishing());
        // A gateway cancel must finish the ringing screen and leave the static player null.
        assertEquals(null, Phone.mMediaPlayer);

        p = call("2号楼门口机");
        AppHost.gateway.command("drop");
        host.pump(1000);
        assertTrue(p.isFinishing());
        assertSame(a, host.top());

        // after the phone's own hang-up of a centre call, the gateway's drop is not taken for a door's
        HomeMenjinMainActivity.isQUXIAO = true;
        p = call("1号楼门口机");
        AppHost.gateway.command("drop");
        host.pump(1000);
        assertFalse(p.isFinishing());
        assertFalse(HomeMenjinMainActivity.isQUXIAO);
        AppHost.gateway.command("cancel");
        host.pump(1000);
        assertTrue(p.isFinishing());

        // the call records, newest first
        a.findViewById(R.id.bottom_03).performClick();
        host.pump(500);
        Activity r = host.top();
        assertTrue(String.valueOf(r), r instanceof HomeMenjinRizhiActivity);
        ListView lv = (ListView) r.findViewById(R.id.lv_rizhi);
        // Five calls, newest first: index 0 is the last call, ended by cancel; index 3 is the
        // declined call; index 4 is the first call, which was answered.
        assertEquals(5, lv.getAdapter().getCount());
        assertTrue(String.valueOf(lv.getAdapter().getItem(0)), lv.getAdapter().getItem(0).toString().contains("1号楼门口机") && lv.getAdapter().getItem(0).toString().contains("未接听"));
        assertTrue(String.valueOf(lv.getAdapter().getItem(3)), lv.getAdapter().getItem(3).toString().contains("小区大门") && lv.getAdapter().getItem(3).toString().contains("已拒接"));
        assertTrue(String.valueOf(lv.getAdapter().getItem(4)), lv.getAdapter().getItem(4).toString().contains("已接听"));
        r.findViewById(R.id.bottom_clear).performClick();
        host.pump(200);
        assertTrue(text(r).contains("没有呼叫记录"));

        // a second call while the first rings: the first screen closes, the second shows, rings and answers
        r.finish();
        host.pump(200);
        p = call("1号楼门口机");
        Phone second = call("2号楼门口机");
        // The first ringing screen finishes as soon as the second call arrives.
        assertTrue(p.isFinishing());
        second.findViewById(R.id.btn_ok).performClick();
        host.pump(500);
        assertSame(a, host.top());
    }

    @Test
    public void doorDetailAndPropertyOffice() throws Exception {
        Activity a = doors();
        // Row 2's name opens the station's detail screen. Its monitor button starts one Linphone
        // call and returns to the door list.
        row(a, 2, "tv_name").performClick();
        host.pump(500);
        Activity d = host.top();
        assertTrue(String.valueOf(d), d instanceof HomeMenjinXiangqingActivity);
        assertTrue(text(d).contains("小区大门"));
        d.findViewById(R.id.ll_monitor).performClick();
        host.pump(1500);
        assertSame(a, host.top());
        assertEquals(1, LinphoneManager.getLc().getCallsNb());

        // sn is set just before the property office screen opens; its texts are checked after the
        // pump.
        ConstantUtil.sn = "HJT0000000000002";
        host.open(new Intent(app, HomeMenjinWuguanActivity.class));
        host.pump(1500);
        String t = text(host.top());
        assertTrue(t, t.contains("翠湖苑物业管理有限公司") && t.contains("0755-86005678"));
        // The office screen opens on top of the door list, not in place of it.
        assertNotSame(a, host.top());
    }
}
