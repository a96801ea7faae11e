package com.zenviren.jiankong_e.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class AsyncImageLoaderHandler extends Handler {

    final AsyncImageLoader owner;
    final AsyncImageLoader.ImageCallback imageCallback;
    final String imageUrl;


    static {
        GLibrary.getLibrary().i1("NTEz");
    }

    AsyncImageLoaderHandler(AsyncImageLoader owner, AsyncImageLoader.ImageCallback imageCallback, String imageUrl) {


        // Fields are final and set only here, so one handler serves one URL and one callback.
        this.owner = owner;
        this.imageCallback = imageCallback;
        this.imageUrl = imageUrl;

    }


    /**
     * Runs on the thread whose looper this handler was built on; obj is the drawable read, or null.
     */
    public void handleMessage(Message message) {
        imageCallback.imageLoaded((Drawable) message.obj, imageUrl);
    }

}
