package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCoreListenerBase: a listener whose callbacks do nothing
 * unless overridden.
 */
public class LinphoneCoreListenerBase {

    public LinphoneCoreListenerBase() {
    }

    public void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data) {
    }

    public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
    }
}
