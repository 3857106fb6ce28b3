package compat;

import android.view.View;
import android.view.Window;

import decor.DecorHelper;

public class InsetsApi26 extends InsetsApi20 {

    public InsetsApi26(Window window, DecorHelper decorHelper) {
        super(window, decorHelper);
    }

    @Override
    protected int lightFlags() {
        return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    }
}
