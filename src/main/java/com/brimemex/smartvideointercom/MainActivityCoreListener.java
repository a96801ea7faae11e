/*
 * Listens to the Linphone core for MainActivity and turns echo-calibration results into long
 * toasts. MainActivity registers it in onCreate before scheduling MainActivityTimerTask, which
 * starts the calibration.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

import com.gdog.GLibrary;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;

class MainActivityCoreListener extends LinphoneCoreListenerBase {
    final MainActivity mainActivity;

    static {
        GLibrary.getLibrary().i1("MTY5Nw==");
    }

    MainActivityCoreListener(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }

    /**
     * Shows the calibration's result: the echo delay found, no echo, or failure.
     */
    public void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data) {
        String text;
        // Progress reports show nothing; only a final status leads to a toast, e.g. Done with
        // delay_ms 120 reports an echo delay of 120 ms.
        if (status == LinphoneCore.EcCalibratorStatus.InProgress) return;
        else if (status == LinphoneCore.EcCalibratorStatus.Done) text = "回声校准完成, 回声延迟 " + delay_ms + " 毫秒";
        else if (status == LinphoneCore.EcCalibratorStatus.DoneNoEcho) text = "回声校准完成, 没有回声";
        else text = "回声校准失败";
        Toast.makeText(mainActivity, text, Toast.LENGTH_LONG).show();
    }
}
