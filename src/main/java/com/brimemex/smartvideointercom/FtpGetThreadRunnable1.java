/*
 * Shows a long toast on the UI thread saying the FTP server could not be reached, naming the
 * server the thread used.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

class FtpGetThreadRunnable1 implements Runnable {
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable1(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    /**
     * The server could not be reached.
     */
    public void run() {
        Toast.makeText(ftpGetThread.mainActivity, "无法连接 FTP 服务器 " + ftpGetThread.server, Toast.LENGTH_LONG).show();
    }
}
