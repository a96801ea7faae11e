/*
 * Runs gateway jobs through pairs of the program's Receive and Send services against a local
 * Gateway, and checks the always-on listeners against pushes from a second Gateway on port 16010.
 * Each job starts the Receive service, then the Send service, waits until both have stopped, and
 * returns the object of the single message the screen handler got. A screen's save is reproduced
 * by filling the static fields that screen fills before the set job runs. The get that follows
 * proves the set held. Written values carry a tag, so a read-back cannot match a value an earlier
 * run left behind.
 */
package com.zenviren.jiankong_e.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.bean.HJT_TERM_GET_ALL;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.bean.HJT_TERM_GET_WAN_INFO;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_INFO;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_MODE;
import com.zenvelix.hex.bean.HJT_TERM_SET_WAN_INFO_RSP;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_RSP;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_RSP;
import com.zenvelix.hex.bean.call.MobileMonitor_RSP;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.AppHost;
import com.zenviren.jiankong_e.FoundPhonePushActivity;
import com.zenviren.jiankong_e.HomeMenjinMainActivity;
import com.zenviren.jiankong_e.HomeSettingBufangActivity;
import com.zenviren.jiankong_e.HomeSettingModelActivity;
import com.zenviren.jiankong_e.HomeSettingPointActivity;
import com.zenviren.jiankong_e.HomeSettingWifiActivity;
import com.zenviren.jiankong_e.HomeSettingWwwActivity;
import com.zenviren.jiankong_e.HomeWifiJieruActivity;
import com.zenviren.jiankong_e.MainActivity;
import com.zenviren.jiankong_e.Phone;
import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;
import com.zenviren.jiankong_e.alert.BAOJINGActivity;
import com.zenviren.jiankong_e.service.alrm.AcquireReceiveService;
import com.zenviren.jiankong_e.service.alrm.AcquireSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALARM_PWReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALARM_PWSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROFReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROFSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROTReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROTSendService;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.service.alrm.ReceiveService;
import com.zenviren.jiankong_e.service.alrm.SendService;
import com.zenviren.jiankong_e.service.msg.CallOutService;
import com.zenviren.jiankong_e.service.msg.FoundPhoneSendService;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_ReceiveService;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_SendService;
import com.zenviren.jiankong_e.service.msg.MobileGetCenterInfoReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileGetCenterInfoSendService;
import com.zenviren.jiankong_e.service.msg.MobileGetDoorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileGetDoorSendService;
import com.zenviren.jiankong_e.service.msg.MobileMonitorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileMonitorSendService;
import com.zenviren.jiankong_e.service.term.FoundPhoneReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_UPDATEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_UPDATESendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_ALLReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_ALLSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WAN_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WAN_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_MODEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_MODESendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WAN_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WAN_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_MODEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_MODESendService;
import com.zenviren.jiankong_e.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.Gateway;

/**
 * The gateway jobs through the app's own Send/Receive services and the stand-in gateway on this machine: each pair
 * started as its screen starts it, with the values the screen sets; what the screen's handler receives is checked,
 * and a set is checked by the get that follows. Then the gateway's pushes reaching the always-on listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest {
    /**
     * Static and started only while still null, so it is created once and is not stopped in this
     * class.
     */
    static Gateway pusher;
    AppHost host;
    Context app;
    /**
     * Messages the handler received; cleared at the start of each job.
     */
    final List<Message> got = new ArrayList<>();
    /**
     * Runs on the main looper, which host.pump drives. Each message is copied with Message.obtain
     * because the looper recycles the original after dispatch, and returning true marks it
     * handled.
     */
    final Handler screen = new Handler(Looper.getMainLooper(), m -> { got.add(Message.obtain(m)); return true; });
    /**
     * At most four digits from the nanosecond clock (12345678 gives "5678"), appended to names and
     * passwords so the written values differ from run to run.
     */
    final String tag = Long.toString(System.nanoTime() % 10000);

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
        host = new AppHost();
        app = RuntimeEnvironment.getApplication();
        Utils.setMac(app);
    }

    @After
    public void tearDown() {
        // Destroys every service still registered with the host, such as the listeners the last
        // test started, so none runs on into the next test.
        for (ServiceController<?> sc : host.services.values()) sc.destroy();
    }

    void start(Class<?> c) { app.startService(new Intent(app, c)); }

    void pumpUntil(long ms, BooleanSupplier done) throws Exception {
        // Bounded by the wall clock, so waits that depend on real time, such as the 5 s receive
        // time-out, are measured as such. done is checked before each 50 ms pump, and a time-out
        // returns without failing.
        for (long t = System.currentTimeMillis(); !done.getAsBoolean() && System.currentTimeMillis() - t < ms; ) host.pump(50);
    }

    /** Starts the Receive service, then the Send service, as the screens do; waits until both have stopped; returns what the handler got. */
    Object job(Class<?> receive, Intent send, int what) throws Exception {
        got.clear();
        start(receive);
        app.startService(send);
        host.pump(50);
        // A service counts as stopped once its class name is gone from host.services; both must be
        // gone within 8 s.
        pumpUntil(8000, () -> !host.services.containsKey(receive.getName()) && !host.services.containsKey(send.getComponent().getClassName()));
        // One more pump delivers any message the handler still has queued.
        host.pump(100);
        // what 0 marks a set job whose reply is not checked here, so the handler's messages are
        // ignored and null is returned.
        if (what == 0) return null;
        // Otherwise exactly one message, with the expected what, is required; for example, 180
        // from AcquireReceiveService returns the zone list as its obj.
        assertEquals(receive.getSimpleName(), 1, got.size());
        assertEquals(receive.getSimpleName(), what, got.get(0).what);
        return got.get(0).obj;
    }

    /**
     * Wraps the Send class in an explicit intent for the main job method.
     */
    Object job(Class<?> receive, Class<?> send, int what) throws Exception { return job(receive, new Intent(app, send), what); }

    @Test
    public void securityJobsReadZonesAndScenesAndTheirSetsArmAndPasswordChangeStick() throws Exception {
        AcquireReceiveService.handler = screen;
        HJT_GET_ALRM_LIST zones = (HJT_GET_ALRM_LIST) job(AcquireReceiveService.class, AcquireSendService.class, 180);
        // At least one zone is needed, because the first one is renamed below.
        assertTrue(zones.getNodeList().size() >= 1);
        // HomeSettingPointActivity save: the rebuilt list, ReceiveService then SendService
        List<GPIO_LIST_NODE> list = new ArrayList<>();
        // The nodes are the same objects as in zones, so renaming list.get(0) also renames that
        // node in zones. The re-read below replaces zones, so the name check compares against the
        // gateway.
        for (GPIO_LIST_NODE n : zones.getNodeList()) list.add(n);
        list.get(0).setNameStr("门磁" + tag);
        HomeSettingPointActivity.list = list;
        job(ReceiveService.class, SendService.class, 0);
        zones = (HJT_GET_ALRM_LIST) job(AcquireReceiveService.class, AcquireSendService.class, 180);
        assertEquals("门磁" + tag, zones.getNodeList().get(0).getNameStr());
        // The re-read keeps the zone count, so the save did not add or drop any zones.
        assertEquals(list.size(), zones.getNodeList().size());

        HJT_GET_ALRM_PROFReceiveService.handler = screen;
        HJT_SET_ALRM_PROF prof = (HJT_SET_ALRM_PROF) job(HJT_GET_ALRM_PROFReceiveService.class, HJT_GET_ALRM_PROFSendService.class, 182);
        // The scene count equals the number of scene nodes, and at least two are needed because
        // node 1 is renamed.
        assertTrue(prof.getProf_num_int() >= 2 && prof.getNodeList().size() == prof.getProf_num_int());
        // HomeSettingBufangActivity save: the static prof with the renamed scene
        prof.getNodeList().get(1).setProf_name_str("会客" + tag);
        prof.getNodeList().get(1).setBuzz_switch_int(0);
        // The static field the save reads holds the edited prof, with node 1 renamed and its buzz
        // switch at 0.
        HomeSettingBufangActivity.prof = prof;
        job(HJT_SET_ALRM_PROFReceiveService.class, HJT_SET_ALRM_PROFSendService.class, 0);
        prof = (HJT_SET_ALRM_PROF) job(HJT_GET_ALRM_PROFReceiveService.class, HJT_GET_ALRM_PROFSendService.class, 182);
        assertEquals("会客" + tag, prof.getNodeList().get(1).getProf_name_str());
        assertEquals(0, prof.getNodeList().get(1).getBuzz_switch_int());

        // arm scene 1, change the password, disarm with the new one, then change it back (the old one must match)
        HJT_SET_ALRM_PROTReceiveService.handler = screen;
        HJT_SET_ALRM_PROTSendService.id = 1;
        HJT_SET_ALRM_PROTSendService.ena = 1;
        HJT_SET_ALRM_PROTSendService.pwd = "";
        // Scene id 1 with ena 1 and an empty password arms it; the reply object must be the
        // Integer 0.
        assertEquals(0, job(HJT_SET_ALRM_PROTReceiveService.class, HJT_SET_ALRM_PROTSendService.class, 184));
        prof = (HJT_SET_ALRM_PROF) job(HJT_GET_ALRM_PROFReceiveService.class, HJT_GET_ALRM_PROFSendService.class, 182);
        assertEquals(1, prof.getEnable_int());
        // After arming, both the enable and active values read back as 1.
        assertEquals(1, prof.getActive_int());
        HJT_SET_ALARM_PWReceiveService.handler = screen;
        // The old password must be 123456, the gateway's value at the start. Changing it back at
        // the end keeps it that way for the next run.
        HJT_SET_ALARM_PWSendService.old_pw = "123456";
        HJT_SET_ALARM_PWSendService.new_pw = "8" + tag;
        assertEquals(0, job(HJT_SET_ALARM_PWReceiveService.class, HJT_SET_ALARM_PWSendService.class, 193));
        HJT_SET_ALRM_PROTSendService.ena = 0;
        HJT_SET_ALRM_PROTSendService.pwd = "8" + tag;
        // Disarming with the new password succeeds, which proves the change held.
        assertEquals(0, job(HJT_SET_ALRM_PROTReceiveService.class, HJT_SET_ALRM_PROTSendService.class, 184));
        prof = (HJT_SET_ALRM_PROF) job(HJT_GET_ALRM_PROFReceiveService.class, HJT_GET_ALRM_PROFSendService.class, 182);
        assertEquals(0, prof.getEnable_int());
        HJT_SET_ALARM_PWSendService.old_pw = "8" + tag;
        HJT_SET_ALARM_PWSendService.new_pw = "123456";
        assertEquals(0, job(HJT_SET_ALARM_PWReceiveService.class, HJT_SET_ALARM_PWSendService.class, 193));
    }

    @Test
    public void doorJobsListStationsFindTheCentreAndMonitorAndTheGatewayIp() throws Exception {
        MobileGetDoorReceiveService.handler1 = screen;
        MobileGetDoorInfo_RSP doors = (MobileGetDoorInfo_RSP) job(MobileGetDoorReceiveService.class, MobileGetDoorSendService.class, 176);
        // The station count field equals the number of stations listed.
        assertEquals(doors.getDevice_counter_int(), doors.getInfoList().size());
        assertEquals("1号楼门口机", doors.getInfoList().get(0).getHost_name_str());

        MobileGetCenterInfoReceiveService.handler1 = screen;
        MobileGetCenterInfo_RSP centre = (MobileGetCenterInfo_RSP) job(MobileGetCenterInfoReceiveService.class, MobileGetCenterInfoSendService.class, 178);
        assertEquals("127.0.0.1", centre.getDevice_ip_address_str());

        // The monitor job targets the station named in this static field, here the second one
        // listed.
        HomeMenJinMainAdapter.name = doors.getInfoList().get(1).getHost_name_str();
        MobileMonitorReceiveService.handler1 = screen;
        MobileMonitor_RSP monitor = (MobileMonitor_RSP) job(MobileMonitorReceiveService.class, MobileMonitorSendService.class, 174);
        assertEquals(1, monitor.getDevice_connection_limit_int());
        assertEquals("127.0.0.1", monitor.getDevice_ip_address_str());

        HJT_MSG_QUERY_IP_ReceiveService.handler1 = screen;
        HJT_MSG_QUERY_IP_RSP ip = (HJT_MSG_QUERY_IP_RSP) job(HJT_MSG_QUERY_IP_ReceiveService.class, HJT_MSG_QUERY_IP_SendService.class, 214);
        // byte2asc turns the reply's local-address bytes into text.
        assertEquals("127.0.0.1", CommonMethods.byte2asc(ip.getLocal()));
    }

    @Test
    public void terminalAndNetworkJobsReadAndTheirSetsStickAndFindPhoneIsAcknowledged() throws Exception {
        HJT_TERM_GET_ALLReceiveService.handler = screen;
        HJT_TERM_GET_ALL all = (HJT_TERM_GET_ALL) job(HJT_TERM_GET_ALLReceiveService.class, HJT_TERM_GET_ALLSendService.class, 204);
        // At least two entries are needed: entry 0 is renamed and entry 1 is the phone to find.
        assertTrue(all.getList().size() >= 2);
        // HomeWifiJieruActivity save: the chosen entry renamed, with its role
        HJT_TERM_QUERY_RSP_INFO item = all.getList().get(0);
        item.setHost_name_str("书房" + tag);
        item.setRole_int(2);
        HomeWifiJieruActivity.infoData = item;
        job(HJT_TERM_EDIT_UPDATEReceiveService.class, HJT_TERM_EDIT_UPDATESendService.class, 0);
        HJT_TERM_GET_ALLReceiveService.handler = screen;
        all = (HJT_TERM_GET_ALL) job(HJT_TERM_GET_ALLReceiveService.class, HJT_TERM_GET_ALLSendService.class, 204);
        HJT_TERM_QUERY_RSP_INFO renamed = null;
        // The renamed entry is found by MAC, not by position; if none matches, renamed stays null
        // and the next line throws.
        for (HJT_TERM_QUERY_RSP_INFO i : all.getList()) if (i.getMac_str().equals(item.getMac_str())) renamed = i;
        assertEquals("书房" + tag, renamed.getHost_name_str());
        assertEquals(2, renamed.getRole_int());

        // find another phone: the itemMac extra; the sender gets the ack
        FoundPhoneReceiveService.handler = screen;
        Intent find = new Intent(app, FoundPhoneSendService.class);
        // The extra carries the MAC of entry 1 as the gateway gave it, from getMac.
        find.putExtra("itemMac", all.getList().get(1).getMac());
        HJT_TERM_GET_FoundPhone ack = (HJT_TERM_GET_FoundPhone) job(FoundPhoneReceiveService.class, find, 213);
        // Error code 0 in the acknowledgement means the request was accepted.
        assertEquals(0, ack.getInt_error_code());

        HJT_TERM_GET_WIFI_MODEReceiveService.handler = screen;
        int mode = ((HJT_TERM_GET_WIFI_MODE) job(HJT_TERM_GET_WIFI_MODEReceiveService.class, HJT_TERM_GET_WIFI_MODESendService.class, 206)).getMode_int();
        // 1 - mode flips 0 and 1, so a read of 0 saves 1 and the read-back must differ from the
        // starting mode.
        HomeSettingModelActivity.radioid = 1 - mode;
        job(HJT_TERM_SET_WIFI_MODEReceiveService.class, HJT_TERM_SET_WIFI_MODESendService.class, 0);
        HJT_TERM_GET_WIFI_MODEReceiveService.handler = screen;
        assertEquals(1 - mode, ((HJT_TERM_GET_WIFI_MODE) job(HJT_TERM_GET_WIFI_MODEReceiveService.class, HJT_TERM_GET_WIFI_MODESendService.class, 206)).getMode_int());

        HJT_TERM_GET_WIFI_INFOReceiveService.handler = screen;
        assertNotNull(((HJT_TERM_GET_WIFI_INFO) job(HJT_TERM_GET_WIFI_INFOReceiveService.class, HJT_TERM_GET_WIFI_INFOSendService.class, 208)).getSsid_str());
        // HomeSettingWifiActivity save (mode 1): a new info with name, password and mode
        HomeSettingWifiActivity.info = new HJT_TERM_GET_WIFI_INFO();
        HomeSettingWifiActivity.info.setSsid_str("我家-" + tag);
        HomeSettingWifiActivity.info.setPasswd_str("pass" + tag + "word");
        HomeSettingWifiActivity.info.setPasswd_mode_int(1);
        job(HJT_TERM_SET_WIFI_INFOReceiveService.class, HJT_TERM_SET_WIFI_INFOSendService.class, 0);
        HJT_TERM_GET_WIFI_INFOReceiveService.handler = screen;
        HJT_TERM_GET_WIFI_INFO wifi = (HJT_TERM_GET_WIFI_INFO) job(HJT_TERM_GET_WIFI_INFOReceiveService.class, HJT_TERM_GET_WIFI_INFOSendService.class, 208);
        assertEquals("我家-" + tag, wifi.getSsid_str());
        assertEquals("pass" + tag + "word", wifi.getPasswd_str());
        assertEquals(1, wifi.getPasswd_mode_int());

        // HomeSettingWwwActivity save (PPPoE): the static info with type, account and password
        HomeSettingWwwActivity.info = new HJT_TERM_GET_WAN_INFO();
        HomeSettingWwwActivity.info.setWan_type_int(0);
        HomeSettingWwwActivity.info.setUser_name_str("adsl" + tag);
        HomeSettingWwwActivity.info.setPasswd_str("pw" + tag);
        HJT_TERM_SET_WAN_INFOReceiveService.handler = screen;
        HJT_TERM_SET_WAN_INFO_RSP set = (HJT_TERM_SET_WAN_INFO_RSP) job(HJT_TERM_SET_WAN_INFOReceiveService.class, HJT_TERM_SET_WAN_INFOSendService.class, 211);
        // The set reply carries code 0 and echoes the account name.
        assertEquals(0, set.getCode_int());
        assertEquals("adsl" + tag, set.getUser_name_str());
        HJT_TERM_GET_WAN_INFOReceiveService.handler = screen;
        HJT_TERM_GET_WAN_INFO wan = (HJT_TERM_GET_WAN_INFO) job(HJT_TERM_GET_WAN_INFOReceiveService.class, HJT_TERM_GET_WAN_INFOSendService.class, 210);
        // WAN type 0 reads back together with the account and password.
        assertEquals(0, wan.getWan_type_int());
        assertEquals("adsl" + tag, wan.getUser_name_str());
        assertEquals("pw" + tag, wan.getPasswd_str());
    }

    @Test
    public void aReceiveServiceWithoutReplyHandsMinusOneAfterFiveSecondsAndStops() throws Exception {
        HJT_TERM_GET_WIFI_MODEReceiveService.handler = screen;
        // Only the Receive service is started, so no request is sent and no reply comes.
        start(HJT_TERM_GET_WIFI_MODEReceiveService.class);
        long t = System.currentTimeMillis();
        pumpUntil(9000, () -> !got.isEmpty());
        assertEquals(1, got.size());
        // what -1 marks the missing reply, delivered once.
        assertEquals(-1, got.get(0).what);
        // At least 4.5 s of wall time must have passed, which allows some slack around the 5 s
        // time-out.
        assertTrue(System.currentTimeMillis() - t >= 4500);
        host.pump(100);
        // The service also stops itself after the time-out.
        assertTrue(!host.services.containsKey(HJT_TERM_GET_WIFI_MODEReceiveService.class.getName()));
    }

    Activity top() { return host.top(); }

    @Test
    public void theAlwaysOnListenersActOnEveryPush() throws Exception {
        // The gateway on port 16010 pushes to the listeners and is created on first use.
        if (pusher == null) pusher = Gateway.start(16010);
        HomeMenjinMainActivity.isHUJIAO = false;
        // These static flags of the door screen are cleared, so both calls start from the same
        // state.
        HomeMenjinMainActivity.isQUXIAO = false;
        start(NotifyService.class);
        start(CallOutService.class);
        start(HJT_TERM_NOTIFY_NEWReceiveService.class);
        // 300 ms lets the three listeners start before any push.
        host.pump(300);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // door call 150: the Phone screen with the station's name; the call cancel 171 closes it
        pusher.pushDoorCall("2号楼门口机");
        pumpUntil(3000, () -> top() instanceof Phone);
        assertTrue(String.valueOf(top()), top() instanceof Phone);
        // The station name from the push shows in txt_wait.
        assertEquals("2号楼门口机", ((TextView) top().findViewById(R.id.txt_wait)).getText().toString());
        pusher.pushCallCancel();
        pumpUntil(3000, () -> !(top() instanceof Phone));
        assertTrue(String.valueOf(top()), !(top() instanceof Phone));
        // a second call after a drop (172) rings again
        pusher.pushDoorCall("小区大门");
        pumpUntil(3000, () -> top() instanceof Phone);
        pusher.pushCallDrop();
        pumpUntil(3000, () -> !(top() instanceof Phone));
        assertTrue(String.valueOf(top()), !(top() instanceof Phone));

        // new terminal 205 and disarm report 0xBE: notifications 555 and 333
        pusher.pushNewTerminal("小米手机");
        pusher.pushDisarm();
        // Both notifications are awaited together, up to 3 s.
        pumpUntil(3000, () -> shadowOf(nm).getNotification(555) != null && shadowOf(nm).getNotification(333) != null);
        assertNotNull(shadowOf(nm).getNotification(555));
        assertNotNull(shadowOf(nm).getNotification(333));

        // find phone 213: the ringing screen
        pusher.pushFindPhone();
        pumpUntil(3000, () -> top() instanceof FoundPhonePushActivity);
        assertTrue(String.valueOf(top()), top() instanceof FoundPhonePushActivity);

        // alarm 0x01: MainActivity started from the service, which opens the alarm pop-up
        pusher.pushAlarm(3, 3);
        // Up to 6 s, longer than the other waits, because the alarm passes through MainActivity
        // before the pop-up opens.
        pumpUntil(6000, () -> top() instanceof BAOJINGActivity);
        assertTrue(String.valueOf(top()), top() instanceof BAOJINGActivity);
        boolean fromService = false;
        // Any MainActivity on the host's stack started with isFromService true is enough.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : host.stack) {
            if (c.get() instanceof MainActivity) fromService |= c.get().getIntent().getBooleanExtra("isFromService", false);
        }
        assertTrue(fromService);
    }
}
