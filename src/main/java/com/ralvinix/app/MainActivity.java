/*
 * Sets up this Tauri activity's system bars and WebView. onCreate picks an insets controller by
 * API level (the API 30 one wraps the window's own insets controller, older ones take the window)
 * and asks for light bar appearance. configureWebView exposes SystemBars to page scripts, installs
 * an InsetsListener on the WebView and applies WebViewHelper, while the SystemBars getters read
 * the shared systemBarInsets array by fixed index.
 */
package com.ralvinix.app;

import compat.InsetsApi20;
import compat.InsetsApi26;
import compat.InsetsApi30;
import compat.ViewInsets;
import compat.WebViewHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import insets.InsetsController;

public final class MainActivity extends TauriActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var window = getWindow();
        View decorView = getWindow().getDecorView();
        decor.DecorHelper decorHelper = new decor.DecorHelper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsController controller;
        // Pick the insets controller implementation for this API level
        if (sdk >= Build.VERSION_CODES.R) {
            InsetsApi30 api30 = new InsetsApi30(window.getInsetsController(), decorHelper);
            controller = api30;
            // The API 30 controller also gets the window itself, assigned after construction.
            api30.window = window;
        } else {
            controller = sdk >= Build.VERSION_CODES.O ? new InsetsApi26(window, decorHelper) : new InsetsApi20(window, decorHelper);
        }
        controller.setAppearanceLightBars(true);
    }

    @Override
    public final void configureWebView(RustWebView webView) {
        // Page scripts reach SystemBars through the global name RalvinixSystemBars.
        webView.addJavascriptInterface(new SystemBars(), "RalvinixSystemBars");
        InsetsListener listener = new InsetsListener(2, this);
        ViewInsets.setInsetsListener(webView, listener);

        WebViewHelper.apply(webView);
    }

    /**
     * Index order is status top, navigation bottom, navigation left, navigation right, matching
     * the SystemBars getters; volatile because JavascriptInterface methods are called on a WebView
     * background thread, not the UI thread.
     */
    public volatile float[] systemBarInsets = {0f, 0f, 0f, 0f};

    public final class SystemBars {

        @JavascriptInterface
        public float statusTop() {
            return systemBarInsets[0];
        }

        @JavascriptInterface
        public float navigationBottom() {
            return systemBarInsets[1];
        }

        @JavascriptInterface
        public float navigationLeft() {
            return systemBarInsets[2];
        }

        @JavascriptInterface
        public float navigationRight() {
            return systemBarInsets[3];
        }
    }
}
