package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

import java.util.TimerTask;

class HttpTimeoutTask extends TimerTask {
    final MainActivity mainActivity;
    final Thread thread;

    static {
        GLibrary.getLibrary().i1("NjE3");
    }

    HttpTimeoutTask(MainActivity activity, Thread thread) {
        super();
        this.mainActivity = activity;
        // Stores whichever thread is passed; null is accepted without a check.
        this.thread = thread;
    }

    public void run() {
    }
}
