/*
 * Scheduled once, TIMEOUT after the FTP thread starts, it interrupts that thread if it is still
 * running and shows a time-out toast.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

import com.gdog.GLibrary;

import java.util.TimerTask;

class FtpTimeoutTask extends TimerTask {
    final MainActivity mainActivity;
    final Thread thread;

    static {
        GLibrary.getLibrary().i1("NjE1");
    }

    FtpTimeoutTask(MainActivity activity, Thread thread) {
        super();
        this.mainActivity = activity;
        this.thread = thread;
    }
    /**
     * Stops a download that is still running and says so.
     */
    public void run() {
        // A thread that has already finished has reported its own result, so nothing is shown.
        if (!thread.isAlive()) return;
        // The download thread checks this flag before saving or reporting.
        thread.interrupt();
        mainActivity.runOnUiThread(() -> Toast.makeText(mainActivity, "FTP 下载超时", Toast.LENGTH_LONG).show());
    }
}
