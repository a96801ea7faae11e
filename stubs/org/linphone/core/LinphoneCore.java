package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCore: the members the app calls (no SIP/media engine).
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

    /** Calls the SIP address (or a plain IP, as the door screens give it); the call stays up until terminated. */
    LinphoneCall invite(String destination);

    /** Ends every call in progress. */
    void terminateAllCalls();

    /** The number of calls in progress. */
    int getCallsNb();
}
