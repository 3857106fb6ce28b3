package com.ralvinix.app;

import android.content.Context;
import android.webkit.WebView;

public class RustWebView extends WebView {

    public RustWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
