package decor;

import android.view.View;

public final class DecorHelper {
    public final View decorView;

    public DecorHelper(View decorView) {
        this.decorView = decorView;
    }
}
