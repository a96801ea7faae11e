/*
 * WebViewClient that returns false for every link, so the WebView loads each clicked URL itself.
 */
package com.zenviren.jiankong_e.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gdog.GLibrary;

public class HelloWebViewClient extends WebViewClient {

    static {
        GLibrary.getLibrary().i1("NTIw");
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

}
