/*
 * Loads drawables from URLs off the calling thread and keeps them in a per-instance cache keyed by
 * URL. On a miss, loadDrawable builds an AsyncImageLoaderHandler on the caller's thread and starts
 * an AsyncImageLoaderThread. That thread fetches through loadImageFromUrl, fills the cache and
 * posts the result back, so the callback runs on the caller's thread.
 */
package com.zenviren.jiankong_e.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.gdog.GLibrary;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

public class AsyncImageLoader {
    /**
     * Soft references let the garbage collector free cached drawables under memory pressure; a
     * cleared entry stays in the map and is simply loaded again.
     */
    HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();


    static {
        GLibrary.getLibrary().i1("NTE1");
    }


    /**
     * 用来供调用的接口回调
     */
    public interface ImageCallback {
        public void imageLoaded(Drawable imageDrawable, String imageUrl);
    }

    /**
     * 加载图片的方法
     *
     * @param imageUrl      图片URL
     * @param imageCallback 回调接口
     */
    public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
        // A cached drawable is returned at once; otherwise null now, and imageLoaded on this
        // thread once the picture has been read.
        if (imageCache.containsKey(imageUrl)) {
            SoftReference<Drawable> softReference = imageCache.get(imageUrl);
            Drawable drawable = softReference.get();
            if (drawable != null) {
                return drawable;
            }
        }
        // The handler binds to the calling thread's Looper, so the caller needs one, such as the
        // main thread. Each miss starts a new thread, even for a URL already being loaded.
        final Handler handler = new AsyncImageLoaderHandler(this, imageCallback, imageUrl);
        new AsyncImageLoaderThread(this, imageUrl, handler).start();
        return null;
    }

    public static Drawable loadImageFromUrl(String url) {
        try {
            InputStream in = new URL(url).openStream();
            Drawable drawable = Drawable.createFromStream(in, "src");
            in.close();
            return drawable;
        } catch (Exception e) {
            // Any failure is logged and null is returned, and the callback then receives that
            // null.
            LogWriter.getInstance().printE("AsyncImageLoader", "loadImageFromUrl -> " + url + " " + e);
            return null;
        }
    }
}
