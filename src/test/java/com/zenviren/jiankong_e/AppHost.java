/*
 * Runs the app inside Robolectric the way the Android system would. Each AppHost keeps its own
 * back stack of ActivityController objects and a map of running services. After each slice of
 * looper time, follow() starts the activities and services the app asked for, destroys services
 * that stopped themselves and pops finished activities. The servers are static and shared by every
 * AppHost in the JVM: servers() starts the estate HTTP server, the gateway and an FTP server once,
 * and sets system properties with their addresses. The static view helpers collect visible texts,
 * look up views in a showing dialog before the activity, and render a view to PNG.
 */
package com.zenviren.jiankong_e;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.EstateServer;
import standin.Gateway;

/** Runs the app in Robolectric as Android would: starts the activities and services it asks for, on this machine's stand-in server and gateway. */
public class AppHost {
    /**
     * Static, so one server set serves every test in the JVM. stopServer() nulls it so the next
     * servers() call starts it again.
     */
    static EstateServer server;
    static Gateway gateway;
    static org.apache.ftpserver.FtpServer ftp;
    /**
     * The head of the deque is the foreground activity, used through push, peek and pop.
     */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Keyed by service class name, so repeated starts of one service reuse one controller and only
     * receive onStartCommand again.
     */
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Records every start request in order, repeats included, even when the service then fails to
     * build. Tests read this list and may clear it.
     */
    public final List<String> startedServices = new ArrayList<>();
    /**
     * Incremented per start, so each onStartCommand gets a distinct start id.
     */
    private int startId;

    /** Points the app at this machine and starts the stand-ins once per JVM. */
    public static synchronized void servers() throws Exception {
        System.setProperty("server.url", "http://127.0.0.1:18080/");
        System.setProperty("gateway.address", "127.0.0.1");
        // any sound the app plays (ringtones) plays for a second, as a device's media player would
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            // If another process holds port 18080, server stays null and the tests use whatever
            // answers on that port.
            if (server == null) server = EstateServer.start(18080);
        } catch (java.net.BindException e) {
            System.out.println("port 18080 busy: using the estate server already running there");
        }
        // Started only while null, so a test that stops the gateway and nulls it gets a fresh one
        // on its next servers() call.
        if (gateway == null) gateway = Gateway.start(16000);
        // the intercom's address book server by FTP: Apache FtpServer, user intercom, files of stubs/standin/intercom (unless -Dftp.server names another)
        if (System.getProperty("ftp.server") == null) System.setProperty("ftp.server", "127.0.0.1:2121");
        if (ftp == null) {
            org.apache.ftpserver.FtpServerFactory f = new org.apache.ftpserver.FtpServerFactory();
            org.apache.ftpserver.listener.ListenerFactory l = new org.apache.ftpserver.listener.ListenerFactory();
            l.setServerAddress("127.0.0.1");
            l.setPort(2121);
            f.addListener("default", l.createListener());
            org.apache.ftpserver.usermanager.impl.BaseUser u = new org.apache.ftpserver.usermanager.impl.BaseUser();
            u.setName("intercom");
            u.setPassword("intercom");
            // Resolved against the JVM's working directory.
            u.setHomeDirectory(new File("stubs/standin/intercom").getAbsolutePath());
            f.getUserManager().save(u);
            ftp = f.createServer();
            ftp.start();
        }
    }

    /** The phone's network as the app sees it: ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, or -1 for none. */
    public static void network(int type) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, so getActiveNetworkInfo() returns null as it
        // does with no connection.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /**
     * What Android broadcasts when Wi-Fi comes on and connects (TYPE_WIFI) or goes off (other): WIFI_STATE_CHANGED with the state, then STATE_CHANGE
     * with the network info; delivered with a phone's spinners, which tell of a selection only when it changes.
     */
    public void wifiBroadcasts(int type) throws Exception {
        // Only TYPE_WIFI counts as on; TYPE_MOBILE and -1 both send the disabled and disconnected
        // broadcasts.
        boolean on = type == android.net.ConnectivityManager.TYPE_WIFI;
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Set only for this delivery and cleared in the finally block, so later code keeps
        // Robolectric's default spinner behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app.sendBroadcast(new Intent(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE,
                on ? android.net.wifi.WifiManager.WIFI_STATE_ENABLED : android.net.wifi.WifiManager.WIFI_STATE_DISABLED));
        // The network info always names TYPE_WIFI; only its states change with on.
        app.sendBroadcast(new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(on ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED)));
        try {
            // 300 ms of pumping lets the receivers run, and lets follow() start any services or
            // screens they ask for.
            pump(300);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    public static void stopServer() {
        // Stops only the estate server; the gateway and FTP server keep running.
        if (server != null) server.stop();
        server = null;
    }

    /** The manifest's launcher activity of the given package prefix, started as the launcher would. */
    public Activity launch(String pkgPrefix) throws Exception {
        // Limits the query to the app's own package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo ri : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // The first match wins, so a prefix shared by two launcher activities picks whichever
            // the package manager lists first.
            if (ri.activityInfo.name.startsWith(pkgPrefix)) {
                return open(new Intent(main).setClassName(ri.activityInfo.packageName, ri.activityInfo.name));
            }
        }
        throw new IllegalStateException("no launcher for " + pkgPrefix);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // The intent must name its component; the activity class is loaded from that name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The current top is paused and stopped but not destroyed, so it can be restarted when the
        // new screen finishes.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // setup() runs create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.push(c);
        return c.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets ms pass on the main looper's clock (and 2/5 of it for real, for sockets), starting what the app asks for. */
    public void pump(long ms) throws Exception {
        // Works in 50 ms steps and rounds ms up. For example, 300 gives 6 steps: 300 ms of looper
        // time and 120 ms of real sleep, while 120 gives 3 steps, or 150 ms.
        for (long t = 0; t < ms; t += 50) {
            // idleFor runs every task due within the step on the main looper's clock, delayed
            // posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            // The real sleep gives socket threads time to deliver, since advancing the looper
            // clock does not pass real time.
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        // Drains the queue completely, including starts queued by services started earlier in this
        // same loop.
        while ((i = app.getNextStartedService()) != null) {
            String name = i.getComponent().getClassName();
            startedServices.add(name);
            ServiceController<? extends Service> sc = services.get(name);
            try {
                // The first start creates the service; later starts reuse the same instance.
                if (sc == null) {
                    sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
                    services.put(name, sc);
                }
                // withIntent sets the intent to deliver; startCommand then calls onStartCommand
                // with flags 0 and the next start id.
                sc.withIntent(i).startCommand(0, ++startId);
            } catch (Throwable t) {
                System.out.println("service " + name + " failed: " + t);
            }
        }
        // Iterates over a copy so the removals inside the loop do not disturb the iteration.
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            // Services that called stopSelf are destroyed and forgotten, so a later start creates
            // a fresh instance.
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                services.remove(e.getKey());
                e.getValue().destroy();
            }
        }
        while ((i = app.getNextStartedActivity()) != null) {
            // Intents with no component are skipped. A CLEAR_TOP intent for an activity already on
            // the stack goes to clearTop instead of opening a second copy.
            if (i.getComponent() != null && !clearTop(i)) open(i);
        }
        // Unwinds a chain of finished screens at once: each finished top is destroyed and the one
        // below is restarted and resumed. A finished activity lower down waits until it reaches
        // the top.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP to an activity in the stack: those above it close and it gets onNewIntent. */
    private boolean clearTop(Intent i) throws Exception {
        // Without FLAG_ACTIVITY_CLEAR_TOP the caller opens a new instance.
        if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) return false;
        ActivityController<? extends Activity> target = null;
        // ArrayDeque iterates from the top down, so the nearest instance of the class becomes the
        // target.
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(i.getComponent().getClassName())) { target = c; break; }
        }
        if (target == null) return false;
        while (stack.peek() != target) stack.pop().pause().stop().destroy();
        // The target receives the intent through onNewIntent and is restarted and resumed rather
        // than recreated.
        target.newIntent(i).restart().resume();
        return true;
    }

    /** The texts the screen (and a dialog over it) shows. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed, and blank ones are dropped.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            // Depth-first, in child order, so texts come out in layout order.
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog counts, and only while it is showing; once it is dismissed
        // this returns null.
        return d != null && d.isShowing() ? d : null;
    }

    public static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = dialog();
        // A view in a showing dialog wins over one with the same id in the activity underneath.
        View v = d != null ? d.findViewById(id) : null;
        return v != null ? v : a.findViewById(id);
    }

    /** Draws the view into a PNG under target/. */
    public static void png(View v, String name) throws Exception {
        int w = 480, h = 800;
        // A fixed 480×800 size measured EXACTLY, then laid out, so the view has bounds to draw
        // into even when it is not attached.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // An existing PNG with the same name is overwritten.
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
