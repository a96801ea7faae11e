/*
 * Drives the security screens under Robolectric and checks arming and disarming of scenes, alarm
 * and disarm pushes, zone names, scene settings and the alarm password against the gateway that
 * AppHost.servers() sets up before each test. Each test opens screens with host.open and then
 * pumps until a list adapter, toast or top activity appears, because the gateway's answers arrive
 * after the click. Scene-row dialogs are read through AlertHelper's static dlg and content fields,
 * which is why tap clears dlg first. Gateway state outlives a test, so names get a nanoTime suffix
 * and the password test sets "123456" back at its end.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.alert.BAOJINGActivity;
import com.zenviren.jiankong_e.alert.CheFangHintActivity;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.AlertHelper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Gateway;

/** The security jobs through the app's own screens against the stand-in gateway: scenes, records, pushes, zones, scene settings, password. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
    /**
     * Static and started at most once (see the null check before Gateway.start), so a later test
     * in the same run reuses the pusher on port 16011 rather than binding the port again.
     */
    static Gateway pusher;
    AppHost host;
    Context app;

    @Before
    public void setUp() throws Exception {
        // Every test starts on Wi-Fi; a test that needs no network or mobile data switches it
        // after setUp.
        AppHost.servers();
        AppHost.network(ConnectivityManager.TYPE_WIFI);
        app = RuntimeEnvironment.getApplication();
        Utils.setMac(app);
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        // the screens close, so the next test's scene screen is not taken for a second instance
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : host.stack) c.get().finish();
        host.pump(100);
        // Services are destroyed only after the screens have finished, so a NotifyService started
        // by the push test does not keep running into the next test.
        for (org.robolectric.android.controller.ServiceController<?> sc : host.services.values()) sc.destroy();
    }

    void pumpUntil(long ms, BooleanSupplier done) throws Exception {
        // Pumps in 50 ms steps until done holds or ms of wall-clock time has passed; a timeout is
        // not an error here, so the caller's next assertion is what reports it.
        for (long t = System.currentTimeMillis(); !done.getAsBoolean() && System.currentTimeMillis() - t < ms; ) host.pump(50);
    }

    String toastAfter(Runnable action) throws Exception {
        // Reset first so a toast from an earlier step is not returned; if nothing is shown within
        // 8 s the result is null.
        ShadowToast.reset();
        action.run();
        pumpUntil(8000, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    ListView scenes() throws Exception {
        Activity a = host.open(new Intent(app, HomeFangquMainActivity.class));
        ListView lv = (ListView) a.findViewById(R.id.lv_baojing);
        pumpUntil(8000, () -> lv.getAdapter() != null);
        // At least two rows are required because the tests tap rows 0 and 1.
        assertTrue(lv.getAdapter().getCount() >= 2);
        return lv;
    }

    /** Taps a scene row; returns the dialog text it opens (AlertHelper), or null. */
    String tap(ListView lv, int pos) throws Exception {
        // Cleared so a dialog left from an earlier tap is not mistaken for one this tap opened.
        AlertHelper.dlg = null;
        // A fresh row view is built from the adapter and clicked, so the row's own click listener
        // runs rather than the ListView's item-click path.
        lv.getAdapter().getView(pos, null, lv).performClick();
        host.pump(100);
        // Null means the tap opened no visible dialog, as when the app answers with a toast
        // instead.
        return AlertHelper.dlg != null && AlertHelper.dlg.isShowing() ? ((TextView) AlertHelper.dlg.findViewById(R.id.AlertDialogText)).getText().toString() : null;
    }

    String disarm(ListView lv, int pos, String pw) throws Exception {
        // Precondition: the row at pos must be the armed scene, since only that one asks for the
        // disarm password.
        assertEquals("请输入撤防密码", tap(lv, pos));
        AlertHelper.content.setText(pw);
        return toastAfter(() -> AlertHelper.dlg.findViewById(R.id.btn_ok).performClick());
    }

    @Test
    public void scenesArmWhenNoneIsArmedAskFirstToDisarmAndDisarmOnlyWithThePassword() throws Exception {
        ListView lv = scenes();
        assertEquals("确认布防？", tap(lv, 1));
        assertEquals("布防成功", toastAfter(() -> AlertHelper.dlg.findViewById(R.id.btn_ok).performClick()));
        // one armed: another scene is refused, the armed one asks the password
        assertEquals(null, tap(lv, 0));
        // The refusal comes as a toast, not a dialog, so the latest toast is read directly after
        // tap's pump.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("请先撤防"));
        assertEquals("撤防失败，密码错误", disarm(lv, 1, "000"));
        assertEquals("撤防成功", disarm(lv, 1, "123456"));
        // the state read again from the gateway: nothing armed
        host.top().finish();
        host.pump(100);
        assertEquals("确认布防？", tap(scenes(), 0));
    }

    @Test
    public void withoutNetworkTheScreenSaysSo() throws Exception {
        // on mobile data the remote-network hint: SettingsDialogsPushTest
        AppHost.network(-1);
        host.open(new Intent(app, HomeFangquMainActivity.class));
        host.pump(100);
        assertEquals("网络不能连接，请检查网络设置", ((TextView) host.top().findViewById(R.id.AlertDialogPublic_text)).getText().toString());
    }

    @Test
    public void alarmPushRingsUntilClosedAndIsRecordedDisarmReportLeadsToTheScenes() throws Exception {
        // The pusher is started only on first use and kept in the static field.
        if (pusher == null) pusher = Gateway.start(16011);
        app.startService(new Intent(app, NotifyService.class));
        // Gives NotifyService time to start before the gateway pushes.
        host.pump(300);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The pop-up and the record row must then both name zone 3.
        pusher.pushAlarm(3, 3);
        pumpUntil(6000, () -> host.top() instanceof BAOJINGActivity);
        Activity pop = host.top();
        assertTrue(String.valueOf(pop), pop instanceof BAOJINGActivity);
        assertTrue(AppHost.texts(pop.getWindow().getDecorView()).contains("防区3报警"));
        // The alarm raises notification id 1000; the disarm hint below uses id 333.
        assertNotNull(shadowOf(nm).getNotification(1000));
        assertTrue(BAOJINGActivity.mp.isPlaying());
        // Cancel on the alarm pop-up is what stops the static MediaPlayer mp.
        AppHost.find(pop, "AlertDialogPublic_cancel_btn").performClick();
        host.pump(200);
        assertFalse(BAOJINGActivity.mp.isPlaying());

        // the record list, opened from the scene screen's bottom panel
        Activity scenes = host.open(new Intent(app, HomeFangquMainActivity.class));
        scenes.findViewById(R.id.bottom_panel).performClick();
        host.pump(200);
        ListView records = (ListView) host.top().findViewById(R.id.lv_jilu);
        // Exactly one record is expected, so the list must hold only the alarm pushed in this
        // test.
        assertEquals(1, records.getAdapter().getCount());
        String row = ((TextView) records.getAdapter().getView(0, null, records)).getText().toString();
        // Row layout: zone, two spaces, message, newline, then a timestamp whose year begins with
        // "20".
        assertTrue(row, row.startsWith("防区3  防区3报警\n20"));
        host.top().finish();
        scenes.finish();
        host.pump(200);

        // The record and scene screens are closed first so the disarm hint becomes the top
        // activity.
        pusher.pushDisarm();
        pumpUntil(6000, () -> host.top() instanceof CheFangHintActivity);
        assertTrue(String.valueOf(host.top()), host.top() instanceof CheFangHintActivity);
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("欢迎回家，是否撤防？"));
        assertNotNull(shadowOf(nm).getNotification(333));
        AppHost.find(host.top(), "AlertDialogPublic_ok_btn").performClick();
        host.pump(200);
        // OK on the disarm hint leads to the scene screen.
        assertTrue(String.valueOf(host.top()), host.top() instanceof HomeFangquMainActivity);
    }

    @Test
    public void zoneNamesAreCheckedThenSavedAndReadBack() throws Exception {
        Activity point = host.open(new Intent(app, HomeSettingPointActivity.class));
        LinearLayout rows = (LinearLayout) point.findViewById(R.id.linear);
        // More than two rows means the gateway's zone list has been laid out.
        pumpUntil(8000, () -> rows.getChildCount() > 2);
        // Id 1 is a numeric id given to a zone's field at runtime, not an R.id; this is the second
        // row.
        EditText second = (EditText) point.findViewById(1);
        View save = point.findViewById(R.id.bottom_panel);
        second.setText("");
        // Checks run in this order: empty, then characters outside the allowed set (the space),
        // then length.
        assertEquals("请输入安防名称。", toastAfter(save::performClick));
        second.setText("卧室 红外");
        assertEquals("名称只能为中英文、英文符号@#*._ - /及数字。", toastAfter(save::performClick));
        // Five repeats of four characters plus "1" make 21 characters, one over the 20 allowed.
        second.setText("卧室红外卧室红外卧室红外卧室红外卧室红外1");
        assertEquals("安防名称名称不能超过20个字符。", toastAfter(save::performClick));
        // A suffix from nanoTime % 1000 makes the saved name differ from one left by an earlier
        // run, so reading it back proves this save.
        String name = "主卧红外" + System.nanoTime() % 1000;
        second.setText(name);
        assertEquals("保存成功", toastAfter(save::performClick));
        point.finish();
        host.pump(100);
        Activity again = host.open(new Intent(app, HomeSettingPointActivity.class));
        // Waits for the field itself, since the rows are added only once the gateway answers.
        pumpUntil(8000, () -> again.findViewById(1) != null);
        assertEquals(name, ((EditText) again.findViewById(1)).getText().toString());
        again.finish();
        host.pump(100);

        // closed before the gateway answers: the progress dialog goes with the screen
        Activity left = host.open(new Intent(app, HomeSettingPointActivity.class));
        // The progress dialog is taken right after open, before any pump lets the gateway answer.
        android.app.Dialog progress = AppHost.dialog();
        left.finish();
        host.pump(50);
        assertFalse(progress.isShowing());
        // Lets the pending gateway answer arrive before the next test starts.
        host.pump(1000);
    }

    @Test
    public void sceneSettingsAreSavedAndSeenOnTheNextRead() throws Exception {
        String name = "外出" + System.nanoTime() % 1000;
        // Round 0 edits and saves; round 1 reopens, checks the values and breaks before saving
        // again.
        for (int round = 0; round < 2; round++) {
            Activity bufang = host.open(new Intent(app, HomeSettingBufangActivity.class));
            Spinner sp = (Spinner) bufang.findViewById(R.id.sp_prof_list);
            pumpUntil(8000, () -> sp.getAdapter() != null);
            // Index 2 is selected in both rounds so the same scene is edited and then read back.
            sp.setSelection(2);
            host.pump(200);
            ListView gpio = (ListView) bufang.findViewById(R.id.lv_gpio_name);
            CompoundButton buzz = (CompoundButton) bufang.findViewById(R.id.wiperSwitch1);
            EditText prof = (EditText) bufang.findViewById(R.id.prof_name);
            // The first GPIO row's view is itself the CheckBox.
            CheckBox first = (CheckBox) gpio.getAdapter().getView(0, null, gpio);
            if (round == 1) {
                assertEquals(name, prof.getText().toString());
                assertFalse(buzz.isChecked());
                assertFalse(first.isChecked());
                break;
            }
            prof.setText(name);
            buzz.setChecked(false);
            first.setChecked(false);
            assertEquals("保存成功", toastAfter(() -> bufang.findViewById(R.id.btn_save).performClick()));
            bufang.finish();
            host.pump(100);
        }
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheOldPasswordNoLongerDisarms() throws Exception {
        // For example nanoTime % 10000 == 42 gives "842"; the new password changes each run.
        String pw = "8" + System.nanoTime() % 10000;
        Activity c = host.open(new Intent(app, HomeSettingChongzhiActivity.class));
        TextView condtion = (TextView) c.findViewById(R.id.condtion);
        TextView oldPw = (TextView) c.findViewById(R.id.old_pw), newPw = (TextView) c.findViewById(R.id.new_pw), newPwd = (TextView) c.findViewById(R.id.new_pwd);
        // Calling the focus listener with false simulates leaving the empty old-password field.
        oldPw.getOnFocusChangeListener().onFocusChange(oldPw, false);
        assertEquals("请输入原密码", condtion.getText().toString());
        oldPw.setText("111111");
        newPw.setText(pw);
        // Appending "9" makes the confirmation differ from the new password.
        newPwd.setText(pw + "9");
        newPwd.getOnFocusChangeListener().onFocusChange(newPwd, false);
        assertEquals("两次输入的新密码不一致", condtion.getText().toString());
        newPwd.setText(pw);
        // "111111" is the wrong old password; this failure shows in condtion, not as a toast.
        c.findViewById(R.id.bottom_01).performClick();
        pumpUntil(8000, () -> condtion.getText().length() > 0);
        assertEquals("原密码错误，修改失败", condtion.getText().toString());
        oldPw.setText("123456");
        assertEquals("密码修改成功", toastAfter(() -> c.findViewById(R.id.bottom_01).performClick()));
        // A successful change finishes the screen.
        assertTrue(c.isFinishing());

        ListView lv = scenes();
        assertEquals("确认布防？", tap(lv, 0));
        assertEquals("布防成功", toastAfter(() -> AlertHelper.dlg.findViewById(R.id.btn_ok).performClick()));
        // After the change the former password "123456" no longer disarms.
        assertEquals("撤防失败，密码错误", disarm(lv, 0, "123456"));
        assertEquals("撤防成功", disarm(lv, 0, pw));

        // back to the first password for the other tests
        Activity back = host.open(new Intent(app, HomeSettingChongzhiActivity.class));
        ((TextView) back.findViewById(R.id.old_pw)).setText(pw);
        ((TextView) back.findViewById(R.id.new_pw)).setText("123456");
        ((TextView) back.findViewById(R.id.new_pwd)).setText("123456");
        // This restore runs only if every assertion above passed.
        assertEquals("密码修改成功", toastAfter(() -> back.findViewById(R.id.bottom_01).performClick()));
    }
}
