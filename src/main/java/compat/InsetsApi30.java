package compat;

import android.view.Window;
import android.view.WindowInsetsController;

import decor.DecorHelper;
import insets.InsetsController;

public class InsetsApi30 implements InsetsController {
    private static final int LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
    public final WindowInsetsController insetsController;
    public final DecorHelper decorHelper;
    public Window window;

    public InsetsApi30(WindowInsetsController insetsController, DecorHelper decorHelper) {
        this.insetsController = insetsController;
        this.decorHelper = decorHelper;
    }

    @Override
    public void setAppearanceLightBars(boolean light) {
        insetsController.setSystemBarsAppearance(light ? LIGHT_BARS : 0, LIGHT_BARS);
    }
}
