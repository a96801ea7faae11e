package com.brimemex.smartvideointercom;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.gdog.GLibrary;
import com.brimemex.smartvideointercom.fragments.VideoCallFragment;

import org.linphone.core.LinphoneCall;

public class InCallActivity extends org.linphone.InCallActivity {

    static {
        // Runs once, when the class is first initialized, before any instance or static method is
        // used.
        GLibrary.getLibrary().i1("MTc5OA==");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public VideoCallFragment newVideoCallFragment() {

        // Always returns null, so callers must cope with having no fragment.
        return null;
    }

    @Override
    public boolean isVideoEnabled(LinphoneCall call) {
        // Returns false for every call, null included.
        return false;
    }

    public static Bitmap getLoacalBitmap(String url) {
        return null;
    }

    @Override
    public void acceptCallUpdate(boolean acceptVideo) {
    }

    @Override
    protected void getPhotograph(){
    }

    protected void backExit(){
    }

    protected void getUnlock(){
    }

    protected void hangUp(){
    }
}
