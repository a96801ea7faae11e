package org.linphone;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallImpl;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;

/**
 * Stand-in for the Linphone app's LinphoneService: a Service that runs and is ready once created
 * (no SIP/media engine behind it). As the Linphone app does, it opens LinphoneActivity when a call
 * comes in, goes out, or an incoming call is answered; LinphoneActivity then shows the call screen.
 * The program's own subclasses in the manifest are used, else Linphone's.
 */
public class LinphoneService extends Service {
    private static LinphoneService instance;
    private static boolean routing;

    public static boolean isReady() {
        // one left from an earlier run of the host, its application gone, does not count
        return instance != null && instance.getApplication() == android.app.ActivityThread.currentApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinphoneCore lc = LinphoneManager.getLc();
        instance = this;
        if (!routing) {
            routing = true;
            lc.addListener(new LinphoneCoreListenerBase() {
                @Override
                public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                    boolean answered = state == LinphoneCall.State.Connected && ((LinphoneCallImpl) call).incoming;
                    if (isReady() && (state == LinphoneCall.State.IncomingReceived || state == LinphoneCall.State.OutgoingInit || answered)) {
                        instance.startActivity(new Intent(instance, screen(instance, LinphoneActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
        }
    }

    /** The manifest's activity that extends base, else base itself. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(Context context, Class<? extends Activity> base) {
        try {
            ActivityInfo[] all = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo a : all) {
                Class<?> c = Class.forName(a.name);
                if (c != base && base.isAssignableFrom(c)) return (Class<? extends Activity>) c;
            }
        } catch (Exception e) {
            android.util.Log.e("LinphoneService", "activities: " + e);
        }
        return base;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
