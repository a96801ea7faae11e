package com.brimemex.smartvideointercom;

class FtpGetThreadRunnable2 implements Runnable {
    /**
     * Final and set once; a null thread passed in is kept as is.
     */
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable2(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    public void run() {
    }
}
