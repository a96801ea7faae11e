package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCore: the members the app calls (no SIP/media engine; see
 * LinphoneCoreImpl for what the stand-in does instead).
 */
public interface LinphoneCore {

    /**
     * Result states of the echo canceller calibration, as reported to
     * LinphoneCoreListenerBase.ecCalibrationStatus.
     */
    enum EcCalibratorStatus {
        InProgress, Done, Failed, DoneNoEcho
    }

    void enableSpeaker(boolean value);

    void addListener(LinphoneCoreListenerBase listener);

    /** Calls the address; the call's states go to the listeners. */
    LinphoneCall invite(String destination);

    void acceptCall(LinphoneCall call);

    void terminateCall(LinphoneCall call);

    LinphoneCall getCurrentCall();

    void sendDtmf(char number);

    /** Starts the echo canceller calibration; the result goes to ecCalibrationStatus with data. */
    void startEchoCalibration(Object data);

    /**
     * The customised engine's hook: the object it asks, when a call starts, for the call's
     * multicast group (its public queryMcastInfo(LinphoneCore, LinphoneCall, String), found by name
     * as the native engine does).
     */
    void setThiz(Object thiz);

    /** The customised engine's multicast setting for the current call's video: group, port, receivers. */
    void setMcastInfo(String ip, int port, int count);

    /** Ends every call in progress. */
    void terminateAllCalls();

    /** The number of calls in progress. */
    int getCallsNb();
}
