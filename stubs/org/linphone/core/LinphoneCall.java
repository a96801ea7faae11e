package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCall, used by the app only as a parameter type.
 */
public interface LinphoneCall {
}
