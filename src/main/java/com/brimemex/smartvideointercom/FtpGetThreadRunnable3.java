package com.brimemex.smartvideointercom;

class FtpGetThreadRunnable3 implements Runnable {
    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable3(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    public void run() {
    }
}
