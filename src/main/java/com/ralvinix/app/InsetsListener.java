package com.ralvinix.app;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Publishes the system bar insets that reach the view to MainActivity.systemBarInsets, in dp.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final MainActivity activity;

    public InsetsListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        float density = activity.getResources().getDisplayMetrics().density;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets status = insets.getInsets(WindowInsets.Type.statusBars());
            Insets navigation = insets.getInsets(WindowInsets.Type.navigationBars());
            activity.systemBarInsets = new float[]{status.top / density, navigation.bottom / density,
                    navigation.left / density, navigation.right / density};
        } else {
            activity.systemBarInsets = new float[]{insets.getSystemWindowInsetTop() / density,
                    insets.getSystemWindowInsetBottom() / density, insets.getSystemWindowInsetLeft() / density,
                    insets.getSystemWindowInsetRight() / density};
        }
        return insets;
    }
}
