package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;

/**
 * Only ecCalibrationStatus is overridden; every other callback keeps the LinphoneCoreListenerBase
 * behaviour.
 */
class MainActivityCoreListener extends LinphoneCoreListenerBase {
    final MainActivity mainActivity;

    static {
        GLibrary.getLibrary().i1("MTY5Nw==");
    }

    MainActivityCoreListener(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }

    public void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data) {
    }
}
