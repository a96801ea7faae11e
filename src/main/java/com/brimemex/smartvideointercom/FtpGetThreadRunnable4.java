/*
 * Shows a long toast saying the FTP download failed, naming the remote file; used for failed
 * transfers, failed renames and I/O errors.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

class FtpGetThreadRunnable4 implements Runnable {
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable4(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    /**
     * The file could not be fetched or saved.
     */
    public void run() {
        Toast.makeText(ftpGetThread.mainActivity, "FTP 下载失败: " + ftpGetThread.filename2Get, Toast.LENGTH_LONG).show();
    }
}
