/*
 * Constant names of two custom permissions: one for Linphone C2D messages and one for JPush
 * messages under the app's package.
 */
package com.zenviren.jiankong_e;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.linphone.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.zenviren.jiankong_e.permission.JPUSH_MESSAGE";
    }
}
