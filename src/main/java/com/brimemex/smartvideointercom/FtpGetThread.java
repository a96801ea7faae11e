package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

class FtpGetThread extends Thread {
    final MainActivity mainActivity;
    final String server;
    final String user;
    final String password;
    final String filename2Save;
    final String filename2Get;

    static {
        // Runs once at class initialization, before this constructor first runs.
        GLibrary.getLibrary().i1("NjE0");
    }

    /**
     * The save name comes before the get name, the reverse of MainActivity.ftpGetTest.
     */
    FtpGetThread(MainActivity activity, String server, String user, String password, String filename2Save, String filename2Get) {
        super();
        this.mainActivity = activity;
        this.server = server;
        this.user = user;
        this.password = password;
        this.filename2Save = filename2Save;
        this.filename2Get = filename2Get;
    }

    public void run() {
    }
}
