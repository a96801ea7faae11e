package org.linphone;

import org.linphone.core.LinphoneCore;

/**
 * Stand-in for the Linphone app's LinphoneManager: getLc() gives the one core object, a plain
 * LinphoneCore with no SIP/media engine behind it that keeps the speaker setting.
 */
public class LinphoneManager {
    private static LinphoneCore lc;

    public static synchronized LinphoneCore getLc() {
        if (lc == null) {
            lc = new LinphoneCore() {
                private boolean speakerEnabled;

                @Override
                public void enableSpeaker(boolean value) {
                    speakerEnabled = value;
                }
            };
        }
        return lc;
    }
}
