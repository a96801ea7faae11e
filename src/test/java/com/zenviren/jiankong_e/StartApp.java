/*
 * Drives the program through a scripted run and records each screen it reaches. start sets the
 * phone's network type, launches one of two packages, then applies each comma-separated step from
 * -Dsteps to the top activity or to the dialog that belongs to it. After every step it pumps 500
 * ms and calls show. show prints the screen's name, its texts and any toasts not yet printed, then
 * writes a PNG. It returns the dialog or activity it showed, so the next call can mark an
 * unchanged screen, and the static toastsPrinted counter carries across those calls.
 */
package com.zenviren.jiankong_e;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start: runs the program from its launcher entry as a user would, on the stand-in server and gateway,
 * and for each screen it reaches prints the texts it shows and writes target/screens/NN-Screen.png.
 * -Dprogram=intercom starts the intercom program instead; -Dsteps="wait:4000,item:gviewTop:0,click:title_back,back,dialog:ok,
 * longclick:ID,text:ID:VALUE,tap:TEXT,select:ID:POS,popup:ID:POS,notification:ID,net:wifi|mobile|none,push:alarm,sip:FROM,xgpush:TEXT[:CMDTYPE]" drives it
 * (xgpush an XG text push; sip: a call in from FROM to the Linphone stand-in; the toasts shown since the last step are printed);
 * the phone starts on Wi-Fi (-Dnet=mobile|none for another network) (ids by name; push sends a stand-in gateway push).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        boolean intercom = "intercom".equals(System.getProperty("program"));
        AppHost.network(net(System.getProperty("net", "wifi")));
        host.launch(intercom ? "com.brimemex" : "com.zenviren");
        host.pump(300);
        int n = 0;
        // n numbers the screenshots: the start screen is 00 and each step's screen takes the next
        // number.
        Object shown = show(host, null, n++, "start");
        // With no -Dsteps the only step is a wait of 1000 ms for the intercom program or 4000 ms
        // for the other.
        String steps = System.getProperty("steps", intercom ? "wait:1000" : "wait:4000");
        for (String step : steps.split(",")) {
            // Skips empty entries, such as those left by a trailing or doubled comma.
            if (step.trim().isEmpty()) continue;
            // The limit of 3 keeps any colons after the second inside p[2], so text:ID:a:b sets
            // the text a:b.
            String[] p = step.trim().split(":", 3);
            Activity a = host.top();
            Dialog d = dialog(a);
            // If no activity is on top, the run ends here and the remaining steps are not applied.
            if (a == null) break;
            switch (p[0]) {
                case "wait": host.pump(Long.parseLong(p[1])); break;
                case "click": AppHost.find(a, p[1]).performClick(); break;
                case "longclick": AppHost.find(a, p[1]).performLongClick(); break;
                case "item": {
                    AdapterView<?> av = (AdapterView<?>) AppHost.find(a, p[1]);
                    int pos = Integer.parseInt(p[2]);
                    // The row view is built fresh by the adapter rather than taken from the list's
                    // children, so any position the adapter holds can be clicked through the
                    // list's listener.
                    av.performItemClick(av.getAdapter().getView(pos, null, av), pos, av.getItemIdAtPosition(pos));
                    break;
                }
                case "popup": { // an item of the list in the popup window showing (popup:ID:POSITION)
                    // Uses the most recent popup window the application has shown; the list id is
                    // resolved by name in the screen's package.
                    android.widget.PopupWindow pw = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    AdapterView<?> av = (AdapterView<?>) pw.getContentView().findViewById(a.getResources().getIdentifier(p[1], "id", a.getPackageName()));
                    int pos = Integer.parseInt(p[2]);
                    av.performItemClick(av.getAdapter().getView(pos, null, av), pos, av.getItemIdAtPosition(pos));
                    break;
                }
                case "notification": { // taps the notification posted under this id (notification:ID)
                    android.app.NotificationManager nm = (android.app.NotificationManager) a.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                    // Sending the content intent of the notification posted under that id does
                    // what tapping it does.
                    org.robolectric.Shadows.shadowOf(nm).getNotification(Integer.parseInt(p[1])).contentIntent.send();
                    break;
                }
                case "select": ((AdapterView<?>) AppHost.find(a, p[1])).setSelection(Integer.parseInt(p[2])); break;
                // Sets the phone's network type and calls wifiBroadcasts with the same type; none
                // and any unknown name both map to -1.
                case "net": AppHost.network(net(p[1])); host.wifiBroadcasts(net(p[1])); break;
                case "text": ((TextView) AppHost.find(a, p[1])).setText(p[2]); break;
                case "back": // to the dialog showing, else the screen, as Android's focused window gets it
                    if (d != null) {
                        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    }
                    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "dialog":
                    // For an AlertDialog, ok presses the positive button and any other value
                    // presses the negative one. For any other dialog, or none, the button is found
                    // by its label (确定 or 取消) among the screen's own views, not the dialog's.
                    if (d instanceof AlertDialog) {
                        ((AlertDialog) d).getButton("ok".equals(p[1]) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                    } else {
                        tap(a.getWindow().getDecorView(), "ok".equals(p[1]) ? "确定" : "取消");
                    }
                    break;
                case "tap": tap(d != null ? d.getWindow().getDecorView() : a.getWindow().getDecorView(), p[1]); break;
                // substring(5) drops "push:" and the remaining colons become spaces, so
                // push:alarm:3 sends the gateway command "alarm 3".
                case "push": AppHost.gateway.command(step.trim().substring(5).replace(':', ' ')); break;
                // substring(4) drops "sip:" and keeps the rest whole, colons included, so sip:a:b
                // hands "a:b" to receiveCall.
                case "sip": ((org.linphone.core.LinphoneCoreImpl) org.linphone.LinphoneManager.getLc()).receiveCall(step.trim().substring(4)); break;
                // Broadcasts the push-message action to this package only, with p[1] as the
                // content. With a third part the custom content is {"cmdType":"<p[2]>"}, otherwise
                // that extra is null; xgpush:hi:5 gives {"cmdType":"5"}.
                case "xgpush": a.sendBroadcast(new android.content.Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(a.getPackageName())
                        .putExtra("content", p[1]).putExtra("custom_content", p.length > 2 ? "{\"cmdType\":\"" + p[2] + "\"}" : null)); break;
                // An unknown step name stops the run, with the step text as the message.
                default: throw new IllegalArgumentException(step);
            }
            host.pump(500);
            shown = show(host, shown, n++, step);
        }
    }

    /** The dialog showing over this screen, if any. */
    private static Dialog dialog(Activity a) {
        // AppHost.dialog gives the latest dialog, and its context is unwrapped layer by layer
        // until an Activity or a non-wrapper is reached.
        Dialog d = AppHost.dialog();
        android.content.Context c = d == null ? null : d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        // The dialog counts when its context leads to no activity or to this one. A dialog of
        // another activity yields null, so steps and screenshots go to this screen instead.
        return d != null && (!(c instanceof Activity) || c == a) ? d : null;
    }

    private static int net(String name) {
        // Maps wifi and mobile to ConnectivityManager types and every other name, none included,
        // to -1.
        return "wifi".equals(name) ? android.net.ConnectivityManager.TYPE_WIFI : "mobile".equals(name) ? android.net.ConnectivityManager.TYPE_MOBILE : -1;
    }

    /** Clicks the view showing this text (the first one found). */
    private static boolean tap(View v, String text) {
        // Matches on the trimmed text. The click goes to the nearest clickable ancestor, or to the
        // root when no ancestor is clickable.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            // When performClick reports false, the search goes on through the rest of the tree, so
            // a later view with the same text can still take the click.
            return c.performClick();
        }
        // The search is depth-first in child order, so the first match in that order is the one
        // clicked.
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                if (tap(((android.view.ViewGroup) v).getChildAt(k), text)) return true;
            }
        }
        return false;
    }

    /**
     * Index of the next toast to print in the application's list of shown toasts. It persists
     * across show calls, so each toast prints once.
     */
    private static int toastsPrinted;

    private static Object show(AppHost host, Object last, int n, String step) throws Exception {
        Activity a = host.top();
        Dialog d = dialog(a);
        Object now = d != null ? d : a;
        // With neither a dialog nor an activity, nothing is listed or saved and null is returned.
        if (now == null) {
            System.out.println("== after " + step + ": no screen left open");
            return null;
        }
        View root = d != null ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
        // A dialog with no activity under it gets a name such as none-dialog.
        String name = (a == null ? "none" : a.getClass().getSimpleName()) + (d != null ? "-dialog" : "");
        // The comparison is by identity: the same dialog or activity object as the previous step's
        // is marked as the same screen.
        System.out.println("== after " + step + ": " + name + (now == last ? " (same screen)" : ""));
        for (String t : AppHost.texts(root)) System.out.println("   " + t);
        java.util.List<android.widget.Toast> toasts = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // The toast's text is read from its shadow's text field by reflection.
            System.out.println("   toast: " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
        // For example, n 3 with a dialog over MainActivity gives 03-MainActivity-dialog; numbers
        // past 99 take three digits.
        String file = String.format("%02d-%s", n, name);
        AppHost.png(root, file);
        System.out.println("   [target/screens/" + file + ".png]");
        return now;
    }
}
