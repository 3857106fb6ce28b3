package com.ralvinix.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the page: a RustWebView whose client and "ipc" interface are set here, configured by the
 * subclass before it is shown.
 */
public abstract class TauriActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RustWebView webView = new RustWebView(this);
        RustWebViewClient client = new RustWebViewClient();
        webView.setWebViewClient(client);
        webView.addJavascriptInterface(new Ipc(client), "ipc");
        configureWebView(webView);
        setContentView(webView);
    }

    public abstract void configureWebView(RustWebView webView);
}
