/*
 * Bridges page messages into native code: postMessage is exposed to JavaScript and forwards each
 * non-null message, tagged with the client's current URL, to the loaded native library.
 */
package com.ralvinix.app;

import android.webkit.JavascriptInterface;

public final class Ipc {

    public final RustWebViewClient webViewClient;

    static {
        System.loadLibrary("activity_tracker_lib");
    }

    public Ipc(RustWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        if (message != null) {
            ipc(webViewClient.url, message);
        }
    }

    private final native void ipc(String source, String message);

    public static final class Companion {
    }
}
