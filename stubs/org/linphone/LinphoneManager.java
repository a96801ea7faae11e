package org.linphone;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Linphone app's LinphoneManager: getLc() gives the one core object, a plain
 * LinphoneCore with no SIP/media engine behind it that keeps the speaker setting and the calls in
 * progress (a call is up from invite until it is terminated).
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

                private final List<LinphoneCall> calls = new ArrayList<LinphoneCall>();

                @Override
                public synchronized LinphoneCall invite(String destination) {
                    LinphoneCall call = new LinphoneCall() {
                    };
                    calls.add(call);
                    System.out.println("[linphone] invite " + destination);
                    return call;
                }

                @Override
                public synchronized void terminateAllCalls() {
                    System.out.println("[linphone] terminate " + calls.size() + " call(s)");
                    calls.clear();
                }

                @Override
                public synchronized int getCallsNb() {
                    return calls.size();
                }
            };
        }
        return lc;
    }
}
