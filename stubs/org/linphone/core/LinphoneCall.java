package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCall: the members the app calls.
 */
public interface LinphoneCall {

    enum State {
        IncomingReceived, OutgoingInit, Connected, CallEnd
    }

    State getState();

    /** The other party's address (the device's IP, as the intercom dials it). */
    String getRemoteAddress();

    /** Video of this call on or off. */
    void enableCamera(boolean enabled);

    boolean cameraEnabled();

    /** Saves the current video frame as a picture at path. */
    void takeSnapshot(String path);
}
