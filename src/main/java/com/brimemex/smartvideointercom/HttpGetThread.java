package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

class HttpGetThread extends Thread {
    final MainActivity mainActivity;
    final String request;
    final String filename2Save;

    static {
        GLibrary.getLibrary().i1("NjE2");
    }

    /**
     * Keeps only a request and a save name; all three fields are final.
     */
    HttpGetThread(MainActivity activity, String request, String filename2Save) {
        super();
        this.mainActivity = activity;
        this.request = request;
        this.filename2Save = filename2Save;
    }public void run() {}

}
