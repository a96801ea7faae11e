/*
 * Each post runs one request on a new thread with fixed 10-second connect and read timeouts; no
 * headers, cookies or other settings are kept between calls, and any status of 300 or above is
 * reported as a failure.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Small working replacement for the afinal HTTP library's FinalHttp (net.tsz.afinal): post() sends
 * the form (application/x-www-form-urlencoded, UTF-8) with HttpURLConnection on a background
 * thread and reports on the main thread: onStart() first, then onSuccess(body as String), or
 * onFailure(error, HTTP status or 0, message).
 */
public class FinalHttp {
    private static final int TIMEOUT = 10000;

    public FinalHttp() {
    }

    public <T> void post(String url, AjaxCallBack<T> callBack) {
        post(url, null, callBack);
    }

    public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    byte[] form = (params == null ? "" : params.getParamString()).getBytes("UTF-8");
                    conn.setFixedLengthStreamingMode(form.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(form);
                    out.close();
                    int status = conn.getResponseCode();
                    if (status >= 300) {
                        final int errorNo = status;
                        final String strMsg = conn.getResponseMessage();
                        conn.disconnect();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new IOException("HTTP " + errorNo + " " + strMsg), errorNo, strMsg);
                            }
                        });
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    conn.disconnect();
                    final String result = body.toString("UTF-8");
                    handler.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // The body is always a String cast unchecked to T, so a callback typed
                            // for anything else fails with ClassCastException when it is handed
                            // the value.
                            callBack.onSuccess((T) result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, 0, e.toString());
                        }
                    });
                }
            }
        }).start();
    }
}
