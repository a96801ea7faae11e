package com.zenviren.jiankong_e.util;

import android.graphics.drawable.Drawable;

import com.gdog.GLibrary;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AsyncImageLoader {
    /**
     * Soft references let the collector clear cached drawables, so a key that is present may still
     * give null.
     */
    private HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();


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

        // Returns null for every URL and callback.
        return null;
    }

    public static Drawable loadImageFromUrl(String url) {

        return null;
    }
}
