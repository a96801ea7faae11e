/*
 * Sends a multipart/form-data POST assembled by hand: text fields first, then file parts streamed
 * from disk, then the closing boundary. It returns the response body decoded as UTF-8. The call
 * blocks on network and file I/O, opens one connection per call, and reports a non-200 status or
 * any I/O error by throwing. The nested listener interface carries either a JSON string or a
 * failure signal.
 */
package com.zenviren.jiankong_e.util;

import com.gdog.GLibrary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * HTTP 网络请求
 */
public class HttpRequest {

    static {
        GLibrary.getLibrary().i1("NTIx");
    }

    /**
     * multipart/form-data 的POST：文字参数和文件，返回响应内容（在后台线程调用）
     */
    public static String post(String urlStr, Map<String, String> textParams, Map<String, File> fileParams) throws Exception {
        // The boundary is four dashes plus the current time in milliseconds, and it must not occur
        // inside any part's content.
        String boundary = "----" + System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        // 10 s to connect and 30 s between reads; a timeout surfaces as an exception from this
        // method.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        if (textParams != null) {
            for (Map.Entry<String, String> e : textParams.entrySet()) {
                // Each text part is a delimiter line, a Content-Disposition header naming the
                // field, a blank line, then the value and CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                // A null value is sent as an empty field rather than failing.
                out.write((e.getValue() == null ? "" : e.getValue()).getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        if (fileParams != null) {
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                // The MIME type is guessed from the file name's extension; when nothing matches,
                // the part is labelled application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                // The file is copied in 4096-byte chunks, so a large file is never held in memory
                // whole.
                InputStream in = new FileInputStream(file);
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        // The closing delimiter carries two extra dashes. It is written even when both maps are
        // null or empty, which gives a body with no parts.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        // Any status other than 200, including other 2xx codes, throws an IOException carrying the
        // code.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        // The whole body is gathered before decoding, so a multi-byte UTF-8 character split across
        // reads still decodes correctly.
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            body.write(buf, 0, len);
        }
        in.close();
        conn.disconnect();
        return body.toString("UTF-8");
    }

    /**
     * 向指定 URL 发送GET方法的请求
     *
     * @param url   发送请求的 URL
     * @param param 请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendGet(String url, String param) {
        return null;
    }

    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url    发送请求的 URL
     * @param params 请求参数，使用map传参
     * @return 所代表远程资源的响应结果
     */
    public static String sendPost(String url, Map<String, String> params) {

        return null;
    }


    public interface HttpRequestListener {
        /**
         * 请求成功
         *
         * @param json 返回的json字符串
         */
        void httpSuccess(String json);

        /**
         * 请求失败
         */
        void httpError();
    }

}
