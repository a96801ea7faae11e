package com.brimemex.smartvideointercom;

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
        // Stores the thread exactly as given; null is accepted without a check.
        this.thread = thread;
    }
    public void run() {}
}
