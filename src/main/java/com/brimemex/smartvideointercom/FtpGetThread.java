/*
 * Fetches one file by FTP on a background thread and reports the outcome on the UI thread through
 * four small runnables: unreachable server, refused login, saved file, or failed fetch.
 * MainActivity starts it and schedules an FtpTimeoutTask that interrupts it after TIMEOUT. The
 * thread checks its interrupt flag before saving or reporting, so a stopped download neither keeps
 * a file nor shows a second message. Bytes land in a .part file that is renamed only on success.
 */
package com.brimemex.smartvideointercom;

import com.gdog.GLibrary;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

class FtpGetThread extends Thread {
    /**
     * Read by the result runnables to reach the activity and to name the server, user or file.
     */
    final MainActivity mainActivity;
    final String server;
    final String user;
    final String password;
    final String filename2Save;
    final String filename2Get;

    static {
        GLibrary.getLibrary().i1("NjE0");
    }

    /**
     * The save name comes before the get name, the reverse of MainActivity.ftpGet.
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

    /**
     * Fetches filename2Get from the server (host, or host:port) and saves it as filename2Save; the
     * result goes to the screen. Once the time-out task has interrupted it, it saves and reports
     * nothing (its sockets give up after twice the time-out).
     */
    public void run() {
        FTPClient ftp = new FTPClient();
        // Sockets wait twice the task's delay, 2 × 3000 = 6000 ms, so the time-out task normally
        // fires first.
        int timeout = (int) (2 * MainActivity.TIMEOUT);
        ftp.setConnectTimeout(timeout);
        ftp.setDefaultTimeout(timeout);
        ftp.setDataTimeout(Duration.ofMillis(timeout));
        // The last colon splits host from port, e.g. "host:2121" connects to host on port 2121;
        // with no colon the default FTP port is used.
        int colon = server.lastIndexOf(':');
        try {
            try {
                if (colon < 0) ftp.connect(server);
                else ftp.connect(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
            } catch (IOException e) {
                if (!isInterrupted()) mainActivity.runOnUiThread(new FtpGetThreadRunnable1(this));
                return;
            }
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                mainActivity.runOnUiThread(new FtpGetThreadRunnable1(this));
                return;
            }
            if (!ftp.login(user, password)) {
                mainActivity.runOnUiThread(new FtpGetThreadRunnable2(this));
                return;
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // A complete download replaces the save name only through the rename, so an earlier
            // file stays intact until then.
            File part = new File(filename2Save + ".part");
            boolean got;
            try (OutputStream out = new FileOutputStream(part)) {
                got = ftp.retrieveFile(filename2Get, out);
            }
            ftp.logout();
            // An interrupted thread means the time-out task has already shown its message, so the
            // partial file is dropped silently.
            if (isInterrupted()) {
                part.delete();
            } else if (got && part.renameTo(new File(filename2Save))) {
                mainActivity.runOnUiThread(new FtpGetThreadRunnable3(this));
            } else {
                part.delete();
                mainActivity.runOnUiThread(new FtpGetThreadRunnable4(this));
            }
        } catch (IOException e) {
            if (!isInterrupted()) mainActivity.runOnUiThread(new FtpGetThreadRunnable4(this));
        } finally {
            try {
                ftp.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
