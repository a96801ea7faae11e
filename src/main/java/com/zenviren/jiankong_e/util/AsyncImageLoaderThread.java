/*
 * Worker thread that downloads one URL through AsyncImageLoader.loadImageFromUrl and caches a
 * non-null result under a soft reference in the owner's cache. It then always posts a message with
 * what 0 and the drawable, possibly null, to the handler.
 */
package com.zenviren.jiankong_e.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.gdog.GLibrary;

import java.lang.ref.SoftReference;

class AsyncImageLoaderThread extends Thread {

    final AsyncImageLoader owner;
    final String imageUrl;
    final Handler handler;


    static {
        GLibrary.getLibrary().i1("NTE0");
    }

    AsyncImageLoaderThread(AsyncImageLoader asyncImageLoader, String url, Handler handler) {
        owner = asyncImageLoader;
        imageUrl = url;
        this.handler = handler;

    }


    public void run() {
        Drawable drawable = AsyncImageLoader.loadImageFromUrl(imageUrl);
        if (drawable != null) {
            owner.imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
        }
        handler.sendMessage(handler.obtainMessage(0, drawable));
    }

}
