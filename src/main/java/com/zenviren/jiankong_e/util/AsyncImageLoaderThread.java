package com.zenviren.jiankong_e.util;

import android.os.Handler;

import com.gdog.GLibrary;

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


    /**
     * Runs on the new thread only after start(); calling run() directly uses the caller's thread.
     */
    public void run() {

    }

}
