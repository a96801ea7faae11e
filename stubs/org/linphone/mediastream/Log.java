package org.linphone.mediastream;

/**
 * Stand-in for Linphone's mediastream Log: e(Object...) writes its arguments, joined, to the
 * Android error log.
 */
public final class Log {
    private static final String TAG = "Linphone";

    private Log() {
    }

    public static void e(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            sb.append(o);
        }
        android.util.Log.e(TAG, sb.toString());
    }
}
