/*
 * Tests the Wi-Fi device screens and the gateway network settings screens against a Gateway server
 * that is restarted before and after each test. Each test opens a screen through AppHost, acts on
 * views found by id name and pumps the main looper for set times. Results are read from the latest
 * toast, from the device list's rows, or from a reopened screen, which shows what the gateway
 * kept. Edits go through the screens themselves, so the validation toasts and the gateway's
 * refusals are both covered.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.zenviren.jiankong_e.util.ConstantUtil;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.Gateway;

/** Wi-Fi devices (list, edit, delete, add, find phone, new-device notice) and the gateway's network settings, on the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class WifiDevicesAndSettingsTest {
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
        freshGateway();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
        // Both static fields start empty in every test, whatever an earlier test left in them.
        ConstantUtil.sn = "";
        ConstantUtil.ip = "";
        // as on a phone: the MAC saved at the first start (it finds this phone's hosts) and a default ringtone
        Utils.setMac(app);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/internal/audio/media/1"));
    }

    @After
    public void tearDown() {
        freshGateway();
    }

    /** Each test starts on the gateway's own first state, and leaves it so for the other tests. */
    private static void freshGateway() {
        // The old server is stopped before the new one starts on the same port. The static
        // AppHost.gateway is replaced, so every later call reaches the new server.
        AppHost.gateway.stop();
        AppHost.gateway = Gateway.start(Gateway.GATEWAY_PORT);
    }

    private void pumpUntil(long ms, BooleanSupplier done) throws Exception {
        // Time counts pumped time in 100 ms slices, not the wall clock, so 3000 allows at most 30
        // pumps. done is checked before each slice, and on time-out the method just returns,
        // leaving the caller's next assertion to fail.
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 100) host.pump(100);
    }

    private Activity open(Class<?> c) throws Exception {
        host.open(new Intent(app, c));
        // Returns whatever is on top after 1.5 s, which need not be an instance of c.
        host.pump(1500);
        return host.top();
    }

    private static View view(Activity a, String id) {
        return AppHost.find(a, id);
    }

    private static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static void type(Activity a, String id, String s) {
        ((TextView) view(a, id)).setText(s);
    }

    private String click(String id) throws Exception {
        view(host.top(), id).performClick();
        host.pump(1500);
        // Gives the latest toast of the whole run, so a click that shows no toast returns an
        // earlier toast's text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of the device list as the adapter draws them: section, name, MAC, role. */
    private List<String> rows(Activity list) {
        ListView lv = (ListView) view(list, "lv_access1");
        List<String> out = new ArrayList<>();
        // A hidden list, or one without an adapter, gives no rows; this is how the empty list
        // reads.
        if (lv.getVisibility() != View.VISIBLE || lv.getAdapter() == null) return out;
        // Each row's texts are joined with spaces. The first row of a section also carries its
        // header, as in 在线设备(2) 爸爸的手机 02:11:22:33:44:01 管理员.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(String.join(" ", AppHost.texts(lv.getAdapter().getView(i, null, lv))));
        return out;
    }

    private Activity device(Activity list, int pos) throws Exception {
        AdapterView<?> av = (AdapterView<?>) view(list, "lv_access1");
        // The position is also passed as the item id.
        av.performItemClick(av.getAdapter().getView(pos, null, av), pos, pos);
        host.pump(500);
        return host.top();
    }

    private void deleteShown(Activity list, int pos, boolean ok) throws Exception {
        device(list, pos);
        click("ll_delete");
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.zenviren.jiankong_e.alert.DelectPhoneActivity);
        assertEquals("确定删除该设备吗？", text(host.top(), "AlertDialogPublic_text"));
        click(ok ? "AlertDialogPublic_ok_btn" : "AlertDialogPublic_cancel_btn");
        // Waits up to 3 s of pumped time for the list to be on top again, then pumps 1.5 s more
        // before any rows are read.
        pumpUntil(3000, () -> host.top() instanceof HomeWifiListActivity);
        host.pump(1500);
    }

    @Test
    public void deviceListShowsTheGatewaysTerminalsBySectionAndRoleAndDeletingEmptiesIt() throws Exception {
        Activity list = open(HomeWifiListActivity.class);
        // Online devices come first under a header with their count, then offline ones, so
        // position 2 is the offline phone.
        assertEquals(List.of("在线设备(2) 爸爸的手机 02:11:22:33:44:01 管理员", "客厅电视 02:11:22:33:44:03 智能设备",
                "离线设备(1) 妈妈的手机 02:11:22:33:44:02 家人"), rows(list));
        assertEquals(View.GONE, view(list, "ll_isNull").getVisibility());

        // a row opens the device screen with that device; Cancel on the delete prompt keeps it
        assertEquals("客厅电视", text(device(list, 1), "nickName"));
        assertEquals("智能设备", text(host.top(), "spinner_limits"));
        // The device screen is closed so the list is on top again before the next row click.
        host.top().finish();
        host.pump(300);
        deleteShown(list, 2, false);
        assertEquals(3, rows(list).size());

        // OK removes it on the gateway (203) and the list reads it again
        deleteShown(list, 2, true);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list).size());
        // After each deletion, position 0 is the first remaining row; two more deletions empty the
        // list.
        deleteShown(list, 0, true);
        deleteShown(list, 0, true);
        assertEquals(List.of(), rows(list));
        // With no devices the list is hidden and the empty-notice layout shows instead.
        assertEquals(View.VISIBLE, view(list, "ll_isNull").getVisibility());
        assertEquals("暂无接入设备", text(list, "txt_isNull"));
    }

    @Test
    public void editingADeviceChecksTheNameAndSavesNameAndRoleToTheGateway() throws Exception {
        Activity list = open(HomeWifiListActivity.class);
        Activity d = device(list, 1);
        // The invalid names are rejected in this order, each with its own toast: empty, then one
        // containing !, then one too long in bytes.
        type(d, "nickName", "");
        assertEquals("请输入名称", click("ll_save"));
        type(d, "nickName", "书房 电视!");
        Thread.sleep(2100); // saves closer than 2 s apart (on the wall clock) are ignored
        assertEquals("名称只能为中英文、英文符号@#*._ - /及数字。", click("ll_save"));
        type(d, "nickName", "一二三四五六七八九十一"); // 33 bytes
        Thread.sleep(2100);
        assertEquals("设备名称过长", click("ll_save"));

        type(d, "nickName", "书房电视");
        // Clicking the role spinner opens a popup, and its ListView is found by id in the latest
        // popup window.
        click("spinner_limits");
        ListView roles = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Passes null as the view and the position as the id; position 2 is the role shown as 客人.
        roles.performItemClick(null, 2, 2);
        assertEquals("客人", text(d, "spinner_limits"));
        Thread.sleep(2100);
        // The sleep before this save keeps it more than 2 s after the last rejected one, so it is
        // not ignored.
        click("ll_save");
        // The list comes back only after a successful save; the edited row keeps its place and MAC
        // but shows the new name and role.
        pumpUntil(3000, () -> host.top() instanceof HomeWifiListActivity);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("在线设备(2) 爸爸的手机 02:11:22:33:44:01 管理员", "书房电视 02:11:22:33:44:03 客人",
                "离线设备(1) 妈妈的手机 02:11:22:33:44:02 家人"), rows(host.top()));
        // a new list reads the same from the gateway
        host.top().finish();
        host.pump(300);
        // A freshly opened list shows the same second row, so the change was kept by the gateway
        // and not only by the screen.
        assertEquals("书房电视 02:11:22:33:44:03 客人", rows(open(HomeWifiListActivity.class)).get(1));
    }

    @Test
    public void addingADeviceChecksTheMacAndNameAndTheGatewayRefusesAKnownMac() throws Exception {
        open(HomeWifiListActivity.class);
        // bottom_panel opens the add screen from the list and saves on the add screen.
        click("bottom_panel");
        Activity add = host.top();
        assertTrue(String.valueOf(add), add instanceof HomeWifiAddActivity);
        // Five groups instead of six, so the MAC check fails even though a name is filled in.
        type(add, "mac", "02:11:22:33:66");
        type(add, "nickName", "小米音箱");
        assertEquals("请输入正确的MAC地址", click("bottom_panel"));
        type(add, "mac", "02:11:22:33:66:07");
        type(add, "nickName", "");
        assertEquals("请输入名称", click("bottom_panel"));
        type(add, "nickName", "小米音箱");
        ((Spinner) view(add, "spinner_limits")).setSelection(3);
        click("bottom_panel");
        pumpUntil(3000, () -> host.top() instanceof HomeWifiListActivity);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<String> rows = rows(host.top());
        // The new device is listed last.
        assertEquals("小米音箱 02:11:22:33:66:07 智能设备", rows.get(rows.size() - 1));

        click("bottom_panel");
        // The same address without colons is refused by the gateway as a known MAC, and the add
        // screen stays open.
        type(host.top(), "mac", "021122336607");
        type(host.top(), "nickName", "另一个音箱");
        assertEquals("添加失败", click("bottom_panel"));
        assertTrue(host.top() instanceof HomeWifiAddActivity);
    }

    @Test
    public void findingAPhoneRingsItUntilOkAndIsHiddenForThisPhone() throws Exception {
        // The saved MAC is that of the device at position 0, so that device's screen hides the
        // find-phone action.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "02:11:22:33:44:01").commit();
        // The listener is started here so the gateway's push can open the ringing screen.
        app.startService(new Intent(app, HJT_TERM_NOTIFY_NEWReceiveService.class));
        Activity list = open(HomeWifiListActivity.class);
        assertEquals(View.INVISIBLE, view(device(list, 0), "tv_foundphone").getVisibility());
        host.top().finish();
        host.pump(300);

        // 妈妈的手机: the gateway pushes 213 to that phone; here the last phone it heard from is this one
        device(list, 2);
        view(host.top(), "tv_foundphone").performClick();
        pumpUntil(3000, () -> host.top() instanceof FoundPhonePushActivity);
        FoundPhonePushActivity ring = (FoundPhonePushActivity) host.top();
        assertEquals("有人找你!", text(ring, "AlertDialogText"));
        assertTrue(ring.player.isPlaying());
        view(ring, "btn_ok").performClick();
        host.pump(500);
        assertTrue(ring.isFinishing());
        // isPlayerStop is static and stays true after the screen finishes.
        assertTrue(FoundPhonePushActivity.isPlayerStop);
        assertEquals("已通知该手机响铃", ShadowToast.getTextOfLatestToast());

        // started from a push with cString, closed with Back: the ring stops as well
        Intent push = new Intent(app, FoundPhonePushActivity.class).putExtra("cString", "爸爸").putExtra("cmdType", "1");
        host.open(push);
        ring = (FoundPhonePushActivity) host.top();
        assertEquals("有人找你　爸爸", text(ring, "AlertDialogText"));
        assertTrue(ring.player.isPlaying());
        // a device's player throws on a call its state doesn't allow
        ShadowMediaPlayer player = shadowOf(ring.player);
        // ASSERT makes the shadow player throw on any call its state does not allow, so a call out
        // of order on the Back path fails the test.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Cleared first, so the true read after Back comes from this close.
        FoundPhonePushActivity.isPlayerStop = false;
        ring.onBackPressed();
        host.pump(300);
        assertTrue(FoundPhonePushActivity.isPlayerStop);
        // END is the state after release, so Back also released the player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aNewDeviceOnTheGatewayPostsLocalAccessWhichOpensTheList() throws Exception {
        app.startService(new Intent(app, HJT_TERM_NOTIFY_NEWReceiveService.class));
        host.pump(500);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The gateway command reports a new terminal by name, and the running listener posts
        // notification 555 for it.
        AppHost.gateway.command("newterm 小明的手机");
        pumpUntil(3000, () -> shadowOf(nm).getNotification(555) != null);
        Notification n = shadowOf(nm).getNotification(555);
        assertEquals("本地接入", shadowOf(n).getContentTitle().toString());
        assertEquals("小明的手机接入", shadowOf(n).getContentText().toString());
        // Sending the content intent does what a tap on the notification does.
        n.contentIntent.send();
        pumpUntil(3000, () -> host.top() instanceof HomeWifiListActivity);
        host.pump(1500);
        // Opening the list from the notification cancels it.
        assertNull(shadowOf(nm).getNotification(555));
        // The new terminal heads the list in its own section, with the 客人 role.
        assertEquals("未授权设备(1) 小明的手机 02:11:22:33:55:03 客人", rows(host.top()).get(0));
    }

    @Test
    public void wifiModeReadsTheGatewaysModeAndTheSavedModeIsReadBack() throws Exception {
        Activity a = open(HomeSettingModelActivity.class);
        // A freshly started gateway's mode shows as the common button checked.
        assertTrue(((RadioButton) view(a, "common")).isChecked());
        ((RadioButton) view(a, "heighten")).setChecked(true);
        assertEquals("设置成功", click("btn_save"));
        a.finish();
        host.pump(300);
        // A reopened screen reads the mode from the gateway again, so the check shows what was
        // saved.
        a = open(HomeSettingModelActivity.class);
        assertTrue(((RadioButton) view(a, "heighten")).isChecked());
        assertFalse(((RadioButton) view(a, "common")).isChecked());
    }

    @Test
    public void wifiNameAndPasswordAreCheckedSavedAndReadBack() throws Exception {
        Activity a = open(HomeSettingWifiActivity.class);
        // The initial name, password and spinner position come from a freshly started gateway.
        assertEquals("ZhiKong-8F2A", text(a, "wife_name"));
        assertEquals("12345678", text(a, "pwd"));
        assertEquals(1, ((Spinner) view(a, "spinner_wifi")).getSelectedItemPosition());
        type(a, "wife_name", "");
        assertEquals("名称不可以为空。", click("btn_save"));
        // 21 letters, one past the 20-character limit.
        type(a, "wife_name", "abcdefghijklmnopqrstu");
        assertEquals("wifi名称不能超过20个字符。", click("btn_save"));
        type(a, "wife_name", "MyHome");
        // A 7-character password fails the 8 to 32 length check before the two fields are
        // compared.
        type(a, "pwd", "abc1234");
        type(a, "password", "abc1234");
        assertEquals("wifi密码长度8-32个字符。", click("btn_save"));
        type(a, "pwd", "abcd1234");
        // With a valid length, pwd and password must match; the toast here comes from the
        // mismatch.
        assertEquals("两次密码不一致。", click("btn_save"));
        type(a, "password", "abcd1234");
        assertEquals("设置成功", click("btn_save"));

        // no password: the password rows go away and mode 0 is saved
        a.finish();
        host.pump(300);
        a = open(HomeSettingWifiActivity.class);
        assertEquals("MyHome", text(a, "wife_name"));
        assertEquals("abcd1234", text(a, "pwd"));
        ((Spinner) view(a, "spinner_wifi")).setSelection(0);
        host.pump(300);
        assertEquals(View.GONE, view(a, "wifi_pwd1").getVisibility());
        assertEquals("设置成功", click("btn_save"));
        a.finish();
        host.pump(300);
        assertEquals(0, ((Spinner) view(open(HomeSettingWifiActivity.class), "spinner_wifi")).getSelectedItemPosition());
    }

    @Test
    public void wanSettingsAreReadSavedAndReadBackUnchangedOnesAndRemoteHostsAreRefused() throws Exception {
        Activity a = open(HomeSettingWwwActivity.class);
        // The status, address and connection type are read from the gateway when the screen opens.
        assertEquals("已连接", text(a, "wan_status"));
        assertEquals("127.0.0.1", text(a, "ipaddr"));
        assertEquals(1, ((Spinner) view(a, "spinner_jianshi")).getSelectedItemPosition());
        assertEquals(View.GONE, view(a, "ll_message").getVisibility());
        // the screen asks twice (onCreate and the host spinner's first choice); the receive whose reply went to
        // the other one may end in its 5 s time-out and toast 连接主机超时 at any step: the toasts are looked up
        click("btn_save");
        // Saving with nothing changed toasts and closes the screen.
        assertTrue(ShadowToast.showedToast("未作任何修改，请退出"));
        assertTrue(a.isFinishing());

        a = open(HomeSettingWwwActivity.class);
        ((Spinner) view(a, "spinner_jianshi")).setSelection(0);
        host.pump(300);
        assertEquals(View.VISIBLE, view(a, "ll_message").getVisibility());
        // Account and password are checked in that order, each empty one with its own toast.
        type(a, "wife_name", "");
        click("btn_save");
        assertTrue(ShadowToast.showedToast("账号不能为空"));
        type(a, "wife_name", "user01");
        type(a, "pwd", "");
        click("btn_save");
        assertTrue(ShadowToast.showedToast("密码不能为空"));
        type(a, "pwd", "pw01");
        click("btn_save");
        assertTrue(ShadowToast.showedToast("设置成功"));
        a.finish();
        host.pump(300);

        a = open(HomeSettingWwwActivity.class);
        // The reopened screen reads back position 0 together with the saved account and password.
        assertEquals(0, ((Spinner) view(a, "spinner_jianshi")).getSelectedItemPosition());
        assertEquals("user01", text(a, "wife_name"));
        assertEquals("pw01", text(a, "pwd"));
        // the second host of this phone is reached through the cloud
        ((Spinner) view(a, "spinner_setting_www")).setSelection(1);
        // After 1.5 s for the host switch, a save from this host is refused with a toast.
        host.pump(1500);
        click("btn_save");
        assertTrue(ShadowToast.showedToast("该功能不支持远程操作"));
        // such a time-out comes here, not in the next test
        Thread.sleep(5200);
        host.pump(300);
    }
}
