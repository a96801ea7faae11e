package org.linphone;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.linphone.core.LinphoneCall;

/**
 * Stand-in for the (customised) Linphone app's InCallActivity, the call screen the intercom's
 * InCallActivity extends: the members it overrides. A FragmentActivity, as it hosts the video
 * call fragment newVideoCallFragment() gives.
 */
public class InCallActivity extends FragmentActivity {

    public Fragment newVideoCallFragment() {
        return null;
    }

    public boolean isVideoEnabled(LinphoneCall call) {
        return false;
    }

    public void acceptCallUpdate(boolean accept) {
    }

    protected void getPhotograph() {
    }
}
