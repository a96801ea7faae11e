/*
 * Launches the program from its launcher entry and checks that the splash screen gives way to the
 * home screen within 3.5 s of pumped time. It also checks the home screen's two tile grids, their
 * labels and the background services that were started.
 */
package com.zenviren.jiankong_e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenHomeWithItsTilesAndServices() throws Exception {
        AppHost.servers();
        AppHost host = new AppHost();
        Activity splash = host.launch("com.zenviren");
        assertTrue(splash instanceof HomeActivity);
        host.pump(3500);
        Activity home = host.top();
        assertTrue(String.valueOf(home), home instanceof MainActivity);
        // The top grid holds 7 tiles and the lower one 4, counted from their adapters.
        assertEquals(7, ((GridView) home.findViewById(R.id.gviewTop)).getAdapter().getCount());
        assertEquals(4, ((GridView) home.findViewById(R.id.gview)).getAdapter().getCount());
        List<String> texts = AppHost.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("防区报警") && texts.contains("智控主机") && texts.contains("家庭") && texts.contains("终端"));
        for (String s : new String[] {"service.alrm.NotifyService", "service.msg.CallOutService", "service.term.HJT_TERM_NOTIFY_NEWReceiveService", "org.linphone.LinphoneService", "tpush.service.XGPushService", "util.RemoteUtil"}) {
            // Each service is matched by the end of its started class name, so the package prefix
            // is not part of the check.
            assertTrue(s, host.startedServices.stream().anyMatch(n -> n.endsWith(s)));
        }
    }
}
