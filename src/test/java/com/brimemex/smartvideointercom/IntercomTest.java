/*
 * Robolectric tests that launch the intercom program through AppHost and drive it by clicks, then
 * check toasts, the top activity and the state of the Linphone core's calls. setUp calls
 * AppHost.servers before each test, and pump lets the program run for the given number of
 * milliseconds. The tests cover dial-pad input and address-book lookups, loading the address book
 * from a bundled XML resource, its FTP and HTTP download including timeouts, the echo calibration
 * toasts, and answering or declining incoming calls together with the in-call screen's buttons.
 */
package com.brimemex.smartvideointercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brimemex.smartvideointercom.utils.AddressBook;
import com.zenviren.jiankong_e.AppHost;
import com.zenviren.jiankong_e.R;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallImpl;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The intercom program from its launcher: dial pad, address book and its download, echo calibration, call screens on the Linphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntercomTest {
    private final AppHost host = new AppHost();
    /**
     * Cast to the Impl type to reach receiveCall, dtmfSent and the call fields the asserts read.
     */
    private final LinphoneCoreImpl lc = (LinphoneCoreImpl) LinphoneManager.getLc();

    @Before
    public void setUp() throws Exception {
        AppHost.servers();
    }

    /**
     * Gives the launched program 1500 ms of run time before the test starts clicking.
     */
    private Activity start() throws Exception {
        Activity main = host.launch("com.brimemex");
        host.pump(1500);
        return main;
    }

    /** Lets the program run until it has shown this toast (downloads and timers run on the real clock), at most 20 s. */
    private void waitFor(String toast) throws Exception {
        // Pumps 500 ms at a time for at most 100 rounds, which is up to 50 s of run time; the
        // toast text doubles as the failure message.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(toast); i++) host.pump(500);
        assertTrue(toast, ShadowToast.showedToast(toast));
    }

    /** Taps the field (again while the screen is busy with a wobble) and enters the digits on its pad. */
    private void dial(Activity main, int field, String digits) throws Exception {
        // Clicks the field until its pad dialog appears, pumping 100 ms between tries so that a
        // click made while the screen is busy gets another try.
        for (int i = 0; i < 100 && AppHost.dialog() == null; i++) {
            main.findViewById(field).performClick();
            if (AppHost.dialog() == null) host.pump(100);
        }
        Dialog pad = AppHost.dialog();
        // Each digit is found by its resource name "digit_" plus the character, e.g. '9' looks up
        // digit_9.
        for (char c : digits.toCharArray()) pad.findViewById(main.getResources().getIdentifier("digit_" + c, "id", main.getPackageName())).performClick();
        pad.findViewById(R.id.digit_ok).performClick();
        // Waits up to 100 × 100 ms for the pad to close after OK.
        for (int i = 0; i < 100 && AppHost.dialog() != null; i++) host.pump(100);
    }

    @Test
    public void dialPadCallsTheAddressBookEntryWithItsMulticastGroup() throws Exception {
        Activity main = start();
        main.findViewById(R.id.call).performClick();
        // Pressing call while the fields are empty starts an animation on the room field.
        assertTrue("an empty field wobbles", main.findViewById(R.id.room).getAnimation() != null);
        dial(main, R.id.room, "1");
        dial(main, R.id.zone, "1");
        dial(main, R.id.unit, "1");
        dial(main, R.id.floor, "2");
        dial(main, R.id.building, "1");
        dial(main, R.id.ext, "9");
        main.findViewById(R.id.call).performClick();
        host.pump(300);
        // The six dialled values form a code that is not in the address book, so the call is
        // refused with a toast naming that code.
        assertTrue(ShadowToast.showedToast("地址簿中没有 00100100100200109"));
        main.findViewById(R.id.room).performClick();
        AppHost.dialog().findViewById(R.id.digit_7).performClick();
        // Cancelling the pad after typing 7 must keep the earlier value "1".
        AppHost.dialog().cancel();
        host.pump(100);
        assertEquals("a cancelled pad leaves the field", "1", ((TextView) main.findViewById(R.id.room)).getText().toString());
        assertTrue("a long press clears a field", main.findViewById(R.id.ext).performLongClick());
        assertEquals("", ((TextView) main.findViewById(R.id.ext)).getText().toString());
        main.findViewById(R.id.ext).performClick();
        AppHost.dialog().findViewById(R.id.digit_5).performClick();
        // The delete key removes the 5, so the field ends up as "1".
        AppHost.dialog().findViewById(R.id.digit_del).performClick();
        AppHost.dialog().findViewById(R.id.digit_1).performClick();
        AppHost.dialog().findViewById(R.id.digit_ok).performClick();
        assertEquals("1", ((TextView) main.findViewById(R.id.ext)).getText().toString());
        for (int i = 0; i < 100 && AppHost.dialog() != null; i++) host.pump(100);
        // With the extension now 1, the code matches an address-book entry, and the call opens
        // InCallActivity with the entry's alias.
        main.findViewById(R.id.call).performClick();
        host.pump(300);
        Activity call = host.top();
        assertTrue(String.valueOf(call), call instanceof InCallActivity);
        assertEquals("1区1栋1单元201", ((TextView) call.findViewById(R.id.incall_name)).getText().toString());
        LinphoneCallImpl c = (LinphoneCallImpl) lc.getCurrentCall();
        assertEquals("10.0.1.101", c.getRemoteAddress());
        assertEquals("239.0.1.101", c.mcastAddr);
        // The multicast group comes from the household's first entry, and the count covers both of
        // its extensions.
        assertEquals("the household's two extensions", 2, c.mcastCount);
        // The call reaches Connected only after the pump gives it more run time.
        host.pump(1500);
        assertEquals(LinphoneCall.State.Connected, c.getState());
    }

    @Test
    public void addressBookGroupsAHouseholdsExtensionsUnderItsFirstEntry() throws Exception {
        // Loads the bundled XML into AddressBook's static state, which the getters below then
        // read.
        new AddressBook(org.robolectric.RuntimeEnvironment.getApplication(), R.xml.addressbook);
        assertEquals("1", AddressBook.getVersion());
        List<String> family = new ArrayList<>();
        for (AddressBook.Address a : AddressBook.getAddressList(2)) family.add(a.ro);
        // List 2 holds both extensions of one household, in their stored order.
        assertEquals(List.of("00100100100200101", "00100100100200102"), family);
        assertEquals("00100100100200201", AddressBook.getAddressList(3).get(0).ro);
        // A key with no list gives null.
        assertNull(AddressBook.getAddressList(4));
        assertEquals("239.0.1.101", AddressBook.getMcastIp("10.0.1.101"));
        // The second extension has no group of its own, yet it is still found by IP with its own
        // alias.
        assertNull("only a list's first entry gives the group", AddressBook.getMcastIp("10.0.1.102"));
        assertEquals("1区1栋1单元201分机2", AddressBook.getAddressByIp("10.0.1.102").alias);
    }

    @Test
    public void addressBookIsFetchedByFtpAndHttpAndTheFtpCopyLoaded() throws Exception {
        Activity main = start();
        // Version 2 and the entry for 301 come from the downloaded copy, not the bundled version
        // 1.
        waitFor("地址簿已更新, 版本 2");
        File files = main.getFilesDir();
        assertTrue(new File(files, "AddressBook.xml").isFile());
        assertTrue(new File(files, "AddressBook_http.xml").isFile());
        assertEquals("2", AddressBook.getVersion());
        assertEquals("1区1栋1单元301", AddressBook.getAddressByRo("00100100100300101").alias);
        // The HTTP toast reports the saved file's size in bytes.
        waitFor("HTTP 下载完成: " + new File(files, "AddressBook_http.xml").length() + " 字节");
    }

    @Test
    public void aSilentServerTimesOutBothDownloads() throws Exception {
        // Saved so the finally block can restore both server settings for later tests.
        String ftp = System.getProperty("ftp.server"), http = System.getProperty("server.url");
        List<Socket> held = new ArrayList<>();
        // Port 0 picks a free port; both downloads point at this socket, which accepts connections
        // but never replies.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("ftp.server", "127.0.0.1:" + silent.getLocalPort());
            System.setProperty("server.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Activity main = host.launch("com.brimemex");
            // Accepting twice holds both connections open, one per download, so each has to time
            // out.
            held.add(silent.accept());
            held.add(silent.accept());
            waitFor("FTP 下载超时");
            waitFor("HTTP 下载超时");
            int shown = ShadowToast.shownToastCount();
            for (Socket s : held) s.close();
            host.pump(1000);
            assertFalse(new File(main.getFilesDir(), "AddressBook.xml").exists());
            // Closing the held sockets after the timeouts must not bring any further toast or a
            // saved address-book file.
            assertEquals("a stopped download reports nothing more", shown, ShadowToast.shownToastCount());
        } finally {
            System.setProperty("ftp.server", ftp);
            System.setProperty("server.url", http);
        }
    }

    @Test
    public void echoCalibrationResultIsShown() throws Exception {
        Activity main = start();
        // The startup calibration reports no echo; the listener is then driven directly with Done
        // and Failed.
        waitFor("回声校准完成, 没有回声");
        MainActivityCoreListener listener = new MainActivityCoreListener((MainActivity) main);
        // A Done status with a delay of 120 is shown as that delay in milliseconds.
        listener.ecCalibrationStatus(lc, LinphoneCore.EcCalibratorStatus.Done, 120, main);
        assertEquals("回声校准完成, 回声延迟 120 毫秒", ShadowToast.getTextOfLatestToast());
        listener.ecCalibrationStatus(lc, LinphoneCore.EcCalibratorStatus.Failed, 0, main);
        assertEquals("回声校准失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallIsAnsweredWithOrWithoutVideoOrDeclinedAndTheCallScreenWorks() throws Exception {
        start();
        // A call from this IP opens the incoming screen, which shows the caller's alias from the
        // address book.
        lc.receiveCall("10.0.1.11");
        host.pump(300);
        assertTrue(String.valueOf(host.top()), host.top() instanceof IncomingCallActivity);
        assertEquals("1区1栋1单元门口机 来电", ((TextView) host.top().findViewById(R.id.incoming_name)).getText().toString());
        LinphoneCall declined = lc.getCurrentCall();
        // Declining ends the call and goes back to MainActivity.
        host.top().findViewById(R.id.decline).performClick();
        host.pump(300);
        assertEquals(LinphoneCall.State.CallEnd, declined.getState());
        assertTrue(host.top() instanceof MainActivity);

        lc.receiveCall("10.0.1.11");
        host.pump(300);
        // Answering with audio only connects the call without a video fragment; the video button
        // then adds VideoCallFragment and turns the camera on.
        host.top().findViewById(R.id.answer_audio).performClick();
        host.pump(300);
        InCallActivity call = (InCallActivity) host.top();
        assertEquals(LinphoneCall.State.Connected, lc.getCurrentCall().getState());
        assertNull("answered without video", call.getSupportFragmentManager().findFragmentById(R.id.video_frame));
        call.findViewById(R.id.video).performClick();
        host.pump(100);
        assertTrue(call.getSupportFragmentManager().findFragmentById(R.id.video_frame) instanceof com.brimemex.smartvideointercom.fragments.VideoCallFragment);
        assertTrue(lc.getCurrentCall().cameraEnabled());
        // Unlock sends DTMF, and the last digit sent is "#".
        call.findViewById(R.id.unlock).performClick();
        assertTrue(lc.dtmfSent.toString().endsWith("#"));
        call.findViewById(R.id.photograph).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.photo).getVisibility());
        // The photograph toast carries the saved file's path after its prefix, and the file must
        // not be empty.
        String path = ShadowToast.getTextOfLatestToast().substring("已拍照: ".length());
        assertTrue(new File(path).length() > 0);
        // Back returns to MainActivity while the current call stays up.
        call.findViewById(R.id.back).performClick();
        host.pump(300);
        assertTrue("back leaves the call on", lc.getCurrentCall() != null && host.top() instanceof MainActivity);

        LinphoneCall video = lc.receiveCall("10.0.1.11");
        host.pump(300);
        // Answering with video shows the video fragment at once; hang-up ends the call and returns
        // to MainActivity.
        host.top().findViewById(R.id.answer_video).performClick();
        host.pump(300);
        call = (InCallActivity) host.top();
        assertTrue(call.getSupportFragmentManager().findFragmentById(R.id.video_frame) != null);
        call.findViewById(R.id.hangup).performClick();
        host.pump(300);
        assertEquals(LinphoneCall.State.CallEnd, video.getState());
        assertTrue(host.top() instanceof MainActivity);
    }
}
