package org.linphone;

import android.app.Activity;

/**
 * Stand-in for the Linphone app's IncomingCallActivity, the incoming call screen the intercom's
 * IncomingCallActivity extends: the members it overrides.
 */
public class IncomingCallActivity extends Activity {

    protected void answer() {
    }
}
