/*
 * Loads images by URL through one process-wide instance. A bitmap comes first from a disk cache
 * file named after the URL's hash. On a miss, displayNormalImg downloads the URL into that file
 * and decodes it from there. It then posts the bitmap to the ImageView's UI thread, because the
 * method itself runs on a background thread.
 */
package com.zenviren.jiankong_e.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片加载管理：磁盘缓存，下载后显示
 */
public class ImageLoadManager {
    /**
     * Created lazily, under the class lock, by getLoaderInstance.
     */
    private static ImageLoadManager instance;
    /** 磁盘缓存目录（Android 上 java.io.tmpdir 为应用的缓存目录） */
    private File cacheDir = new File(System.getProperty("java.io.tmpdir"), "imgcache");

    private ImageLoadManager() {
    }

    public static synchronized ImageLoadManager getLoaderInstance() {
        if (instance == null) {
            instance = new ImageLoadManager();
        }
        return instance;
    }

    private File getFile(String uri) {
        // The file name is String.hashCode in hex: a hash of 255 gives "ff", and a hash of -1
        // gives "ffffffff".
        return new File(cacheDir, Integer.toHexString(uri.hashCode()));
    }

    /**
     * 从磁盘缓存里获取bitmap，没有时返回null
     */
    public Bitmap getDiskBitmap(String uri) {
        if (uri == null) {
            return null;
        }
        return decode(getFile(uri));
    }

    private Bitmap decode(File file) {
        // A cache miss returns null without opening anything.
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            // decodeStream returns null for data that is not an image, which callers treat like a
            // miss.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Read errors also count as a miss.
            return null;
        }
    }

    /**
     * 显示图片：先取磁盘缓存，没有则下载并保存（在后台线程调用）
     */
    public void displayNormalImg(String uri, final ImageView imageView, int position) {
        Bitmap bitmap = getDiskBitmap(uri);
        if (bitmap == null && uri != null) {
            try {
                // The directory must exist before FileOutputStream can create the file in it.
                cacheDir.mkdirs();
                File file = getFile(uri);
                HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                // Connecting and each read give up after 5000 ms.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                // Decoding the saved file means later calls find the same image on disk. If
                // decoding fails, bitmap stays null and nothing is shown.
                bitmap = decode(file);
            } catch (Exception e) {
                LogWriter.getInstance().printE("ImageLoadManager", "disPlayNormalImg -> " + e);
            }
        }
        // A final copy is needed so the Runnable below can capture it.
        final Bitmap result = bitmap;
        if (result != null && imageView != null) {
            // post runs setImageBitmap on the view's UI thread, since a view may not be changed
            // from this thread.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(result);
                }
            });
        }
    }
}
