/*
 * A WebView chrome client that holds an optional progress bar and title view and sets them up once
 * in the constructor; its progress and JavaScript dialog callbacks do no work of their own.
 */
package cn.jpush.android.b.a;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gdog.GLibrary;

public final class ProgressWebChromeClient extends c {
    private ProgressBar progressBar;
    private TextView titleView;

    static {
		GLibrary.getLibrary().i1("MTI1OQ==");
	}
    /**
     * Either view may be null, and each is configured only when present. The bar's range is 0 to
     * 100, matching the percentage scale WebView reports for progress, and the title stays on one
     * line, cut with an ellipsis at the end.
     */
    public ProgressWebChromeClient(String str, Class cls, ProgressBar progressBar, TextView textView) {
        super(str, cls);
        this.progressBar = progressBar;
        this.titleView = textView;
        if (this.progressBar != null) {
            this.progressBar.setMax(100);
        }
        if (this.titleView != null) {
            this.titleView.setSingleLine(true);
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
    }

    /**
     * Returning false from the alert and prompt callbacks leaves both to WebView's default
     * handling.
     */
    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        return false;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        return false;
    }
}
