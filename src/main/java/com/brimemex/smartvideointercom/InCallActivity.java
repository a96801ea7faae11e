/*
 * Replaces Linphone's in-call screen with the intercom layout, showing the caller's address-book
 * alias and buttons for video, door unlock, snapshot, hang-up and back. Each action fetches the
 * current call from LinphoneManager again and leaves the call untouched when there is none. The
 * call's camera flag is the video state; acceptCallUpdate keeps that flag, the fragment in
 * video_frame and the button label in step. Snapshots are written to app storage and decoded back
 * for display.
 */
package com.brimemex.smartvideointercom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.brimemex.smartvideointercom.fragments.VideoCallFragment;
import com.brimemex.smartvideointercom.utils.AddressBook;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class InCallActivity extends org.linphone.InCallActivity {

    static {
        GLibrary.getLibrary().i1("MTc5OA==");
    }

    /**
     * The current call: who it is with (the address book's name), its video, and the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intercom_incall);
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        String remote = call == null ? "" : call.getRemoteAddress();
        AddressBook.Address address = AddressBook.getAddressByIp(remote);
        ((TextView) findViewById(R.id.incall_name)).setText(address == null ? remote : address.alias);
        // Brings the screen in line with the call's camera flag at start, adding the video
        // fragment only when video is on.
        acceptCallUpdate(isVideoEnabled(call));
        // The toggle reads the flag on each press, so it always flips the current state.
        findViewById(R.id.video).setOnClickListener(v -> acceptCallUpdate(!isVideoEnabled(LinphoneManager.getLc().getCurrentCall())));
        findViewById(R.id.unlock).setOnClickListener(v -> getUnlock());
        findViewById(R.id.photograph).setOnClickListener(v -> getPhotograph());
        findViewById(R.id.hangup).setOnClickListener(v -> hangUp());
        findViewById(R.id.back).setOnClickListener(v -> backExit());
    }

    @Override
    public VideoCallFragment newVideoCallFragment() {
        return new VideoCallFragment();
    }

    @Override
    public boolean isVideoEnabled(LinphoneCall call) {
        // With no call, video counts as off.
        return call != null && call.cameraEnabled();
    }

    /**
     * The picture saved at the local path url, or null when there is none.
     */
    public static Bitmap getLocalBitmap(String url) {
        // try-with-resources closes the file; a file that cannot be opened is caught and gives
        // null, and decodeStream also returns null for data it cannot decode.
        try (FileInputStream in = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the call's video on or off and shows or removes the video.
     */
    @Override
    public void acceptCallUpdate(boolean acceptVideo) {
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call != null) call.enableCamera(acceptVideo);
        // Looking up the existing fragment first means repeated calls neither add a second one nor
        // remove one that is absent.
        Fragment video = getSupportFragmentManager().findFragmentById(R.id.video_frame);
        if (acceptVideo && video == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.video_frame, newVideoCallFragment()).commit();
        } else if (!acceptVideo && video != null) {
            getSupportFragmentManager().beginTransaction().remove(video).commit();
        }
        ((TextView) findViewById(R.id.video)).setText(acceptVideo ? "关闭视频" : "打开视频");
    }

    /**
     * Saves the call's video frame and shows it.
     */
    @Override
    protected void getPhotograph(){
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call == null) return;
        // The millisecond timestamp gives each snapshot its own file name.
        String path = new File(getFilesDir(), "snapshot_" + System.currentTimeMillis() + ".jpg").getPath();
        call.takeSnapshot(path);
        ImageView photo = findViewById(R.id.photo);
        // When no bitmap can be read, null is passed and the view shows no image.
        photo.setImageBitmap(getLocalBitmap(path));
        photo.setVisibility(View.VISIBLE);
        Toast.makeText(this, "已拍照: " + path, Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the call screen; the call goes on.
     */
    protected void backExit(){
        finish();
    }

    /**
     * Opens the door of the station the call is with: the unlock key (#) as DTMF.
     */
    protected void getUnlock(){
        if (LinphoneManager.getLc().getCurrentCall() == null) return;
        // The core sends the tone; the check above sends it only while a call exists.
        LinphoneManager.getLc().sendDtmf('#');
        Toast.makeText(this, "已发送开锁", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the current call, if there is one, and closes the screen either way.
     */
    protected void hangUp(){
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call != null) LinphoneManager.getLc().terminateCall(call);
        finish();
    }
}
