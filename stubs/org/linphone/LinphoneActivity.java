package org.linphone;

import android.app.Activity;

/**
 * Stand-in for the Linphone app's main LinphoneActivity, which the intercom's LinphoneActivity
 * extends without adding members.
 */
public class LinphoneActivity extends Activity {
}
