package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTags {
    /** Each view's insets listener, kept no longer than the view. */
    public static final WeakHashMap<View, Object> tagMap = new WeakHashMap<>();
}
