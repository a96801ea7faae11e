package com.brimemex.smartvideointercom;

class FtpGetThreadRunnable4 implements Runnable {
    /**
     * Fixed at construction, so run() always sees the same thread.
     */
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable4(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    public void run() {
    }
}
