package compat;

import android.os.Build;
import android.view.View;
import android.view.Window;

import decor.DecorHelper;
import insets.InsetsController;

/**
 * Light bars through the decor view's system UI flags; below 23 there is no light status bar.
 */
public class InsetsApi20 implements InsetsController {
    public final Window window;
    public final DecorHelper decorHelper;

    public InsetsApi20(Window window, DecorHelper decorHelper) {
        this.window = window;
        this.decorHelper = decorHelper;
    }

    protected int lightFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
    }

    @Override
    public void setAppearanceLightBars(boolean light) {
        View decorView = decorHelper.decorView;
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | lightFlags() : flags & ~lightFlags());
    }
}
