package org.linphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.linphone.core.LinphoneCall;

/**
 * Stand-in for the Linphone app's main LinphoneActivity, which the intercom's LinphoneActivity
 * extends without adding members. Started by LinphoneService on a call's states, it shows the
 * current call's screen (the incoming call screen while it rings, else the call screen), then
 * closes; the Linphone app's own screens behind it are not rebuilt.
 */
public class LinphoneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call != null) {
            Class<? extends Activity> screen = call.getState() == LinphoneCall.State.IncomingReceived
                    ? LinphoneService.screen(this, IncomingCallActivity.class) : LinphoneService.screen(this, InCallActivity.class);
            startActivity(new Intent(this, screen));
        }
        finish();
    }
}
