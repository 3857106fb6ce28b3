package compat;

import android.view.View;

import com.ralvinix.app.InsetsListener;

public final class ViewInsets {

    public static void setInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        ViewTags.tagMap.put(view, listener);
    }
}
