package org.linphone;

/**
 * Stand-in for the Linphone app's LinphonePreferences, used by the app only as a field type.
 */
public class LinphonePreferences {
}
