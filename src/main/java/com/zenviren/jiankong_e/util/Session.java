package com.zenviren.jiankong_e.util;

import android.content.Context;

import com.gdog.GLibrary;

public class Session {
    private final static String PREFERENCE_TAG = "SESSION_PREFERENCE_TAG";
    private final static String PREFERENCE_SN = "SESSION_PREFERENCE_SN";

    static {
        GLibrary.getLibrary().i1("NTQ2");
    }


    /**
     * Takes tenant, user and token but stores nothing.
     */
    public static void set(Context ctx, String tenant, String user,
                           String token) {


    }

    public static void setSn(Context context, String sn) {

    }

    /**
     * Every getter here returns null, so callers must handle a missing value.
     */
    public static String getSn(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }

    public static String getTenant(Context ctx) {
        return null;
    }

    public static String getUser(Context ctx) {
        return null;
    }

    public static String getToken(Context ctx) {
        return null;
    }
}
