/*
 * Downloads a URL by HTTP GET on a background thread into a .part file, renames it to the save
 * name, and shows a single toast with the byte count or the failure. MainActivity pairs it with an
 * HttpTimeoutTask; once the thread is interrupted, the copy loop stops and the thread deletes its
 * files and shows nothing.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

import com.gdog.GLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpGetThread extends Thread {
    final MainActivity mainActivity;
    final String request;
    final String filename2Save;

    static {
        GLibrary.getLibrary().i1("NjE2");
    }

    HttpGetThread(MainActivity activity, String request, String filename2Save) {
        super();
        this.mainActivity = activity;
        this.request = request;
        this.filename2Save = filename2Save;
    }

    /**
     * GETs the request and saves the body as filename2Save; the result goes to the screen. Once the
     * time-out task has interrupted it, it saves and reports nothing.
     */
    public void run() {
        String result;
        File part = new File(filename2Save + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request).openConnection();
            // Both limits are twice TIMEOUT, 6000 ms, so the time-out task usually acts first.
            conn.setConnectTimeout((int) (2 * MainActivity.TIMEOUT));
            conn.setReadTimeout((int) (2 * MainActivity.TIMEOUT));
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                result = "HTTP 下载失败: " + code;
            } else {
                long size = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[4096];
                    // Copies in 4096-byte chunks while counting bytes; an interrupt ends the loop
                    // early, leaving a short file that the check below deletes.
                    for (int n; (n = in.read(buf)) > 0 && !isInterrupted(); size += n) out.write(buf, 0, n);
                }
                // The size is the number of bytes written, e.g. 10000 bytes arriving as 4096 +
                // 4096 + 1808.
                result = part.renameTo(new File(filename2Save)) ? "HTTP 下载完成: " + size + " 字节" : "HTTP 下载失败: " + filename2Save;
            }
            conn.disconnect();
        } catch (IOException e) {
            result = "HTTP 下载失败: " + e.getMessage();
        }
        part.delete();
        if (isInterrupted()) {
            // This deletes even a file that was already renamed, so an interrupted download leaves
            // no file behind.
            new File(filename2Save).delete();
            return;
        }
        final String text = result;
        mainActivity.runOnUiThread(() -> Toast.makeText(mainActivity, text, Toast.LENGTH_LONG).show());
    }

}
