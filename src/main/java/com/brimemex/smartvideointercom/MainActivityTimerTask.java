package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;

import java.util.TimerTask;

class MainActivityTimerTask extends TimerTask {
    final MainActivity mainActivity;

    static {
        GLibrary.getLibrary().i1("NjEz");
    }

    MainActivityTimerTask(MainActivity activity) {
        super();
        // Keeps the activity reachable for as long as this task is referenced.
        this.mainActivity = activity;
    }

    /**
     * Once the Linphone service is ready, starts the echo calibration (its result goes to
     * MainActivityCoreListener) and stops.
     */
    public void run() {
        if (!LinphoneService.isReady()) return;
        cancel();
        LinphoneManager.getLc().startEchoCalibration(mainActivity);
    }
}
