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
}
