package cn.jpush.android.b.a;

import android.webkit.WebChromeClient;

/**
 * Stand-in for the JPush SDK's internal (obfuscated) WebChromeClient base class that
 * ProgressWebChromeClient extends. It keeps nothing.
 */
public class c extends WebChromeClient {

    public c(String str, Class cls) {
    }
}
