package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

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

    public void run() {
    }
}
