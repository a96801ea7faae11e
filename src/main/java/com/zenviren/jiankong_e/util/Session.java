/*
 * Persists session values in the private SESSION_PREFERENCE_TAG preferences file. set writes
 * tenant, user and token together, setSn writes sn, and the getters read values back through one
 * shared helper. getMac alone reads from a different preferences file.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;

import com.gdog.GLibrary;

public class Session {
    private final static String PREFERENCE_TAG = "SESSION_PREFERENCE_TAG";
    private final static String PREFERENCE_SN = "SESSION_PREFERENCE_SN";
    private final static String PREFERENCE_TENANT = "SESSION_PREFERENCE_TENANT";
    private final static String PREFERENCE_USER = "SESSION_PREFERENCE_USER";
    private final static String PREFERENCE_TOKEN = "SESSION_PREFERENCE_TOKEN";

    static {
        GLibrary.getLibrary().i1("NTQ2");
    }


    /**
     * Stores tenant, user and token in the session preferences.
     */
    public static void set(Context ctx, String tenant, String user,
                           String token) {
        // The three values go through one editor and one synchronous commit, so they are saved
        // together. A null argument removes that key, after which its getter returns an empty
        // string.
        ctx.getSharedPreferences(PREFERENCE_TAG, Context.MODE_PRIVATE).edit()
                .putString(PREFERENCE_TENANT, tenant)
                .putString(PREFERENCE_USER, user)
                .putString(PREFERENCE_TOKEN, token).commit();
    }

    public static void setSn(Context context, String sn) {
        // commit writes to disk before returning, so calling it on the main thread blocks that
        // thread until the write ends.
        context.getSharedPreferences(PREFERENCE_TAG, Context.MODE_PRIVATE).edit()
                .putString(PREFERENCE_SN, sn).commit();
    }

    /**
     * Every getter here returns "" when nothing is stored.
     */
    public static String getSn(Context context) {
        return get(context, PREFERENCE_SN);
    }

    public static String getMac(Context context) {
        // 本机MAC由 Utils.setMac 保存在 "lock"/"macString"
        return context.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("macString", "");
    }

    public static String getTenant(Context ctx) {
        return get(ctx, PREFERENCE_TENANT);
    }

    public static String getUser(Context ctx) {
        return get(ctx, PREFERENCE_USER);
    }

    public static String getToken(Context ctx) {
        return get(ctx, PREFERENCE_TOKEN);
    }

    private static String get(Context ctx, String key) {
        String value = ctx.getSharedPreferences(PREFERENCE_TAG, Context.MODE_PRIVATE).getString(key, "");
        return value == null ? "" : value;
    }
}
