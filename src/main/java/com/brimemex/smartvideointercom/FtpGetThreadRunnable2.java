/*
 * Shows a long toast on the UI thread saying the FTP login failed, naming the user the thread
 * tried.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

class FtpGetThreadRunnable2 implements Runnable {
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable2(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    /**
     * The server refused the user and password.
     */
    public void run() {
        Toast.makeText(ftpGetThread.mainActivity, "FTP 登录失败: " + ftpGetThread.user, Toast.LENGTH_LONG).show();
    }
}
