package com.brimemex.smartvideointercom;

class FtpGetThreadRunnable1 implements Runnable {
    /**
     * Fixed at construction, so run() can only reach this one thread.
     */
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable1(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    public void run() {
    }
}
