package compat;

import android.webkit.WebView;

public final class WebViewHelper {

    /** Asks for the window insets to be applied again, so the view's insets listener runs. */
    public static void apply(WebView webView) {
        webView.requestApplyInsets();
    }
}
