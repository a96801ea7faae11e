package org.linphone;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreImpl;

/**
 * Stand-in for the Linphone app's LinphoneManager: getLc() gives the one core object, the
 * stand-in core (LinphoneCoreImpl) with no SIP/media engine behind it.
 */
public class LinphoneManager {
    private static LinphoneCore lc;

    public static synchronized LinphoneCore getLc() {
        if (lc == null) {
            lc = new LinphoneCoreImpl();
        }
        return lc;
    }
}
