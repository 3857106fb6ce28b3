/*
 * A bare ViewGroup that holds the fields and calls an updater needs, with no real layout or
 * recycling behind them.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.ViewHolderAnimator;

/**
 * Stand-in for androidx's RecyclerView, which Maven Central does not serve: a ViewGroup with only
 * the members, under the minified names, that recycler.RecyclerViewUpdater calls.
 */
public class RecyclerView extends ViewGroup {
    /** The layout manager. */
    public LayoutManager o = new LayoutManager();
    /** The child helper. */
    public final ChildHelper h_2 = new ChildHelper();
    /** The recycler. */
    public final Recycler e = new Recycler();
    /** The state. */
    public final State f0 = new State();
    /** The item animator. */
    public ViewHolderAnimator K_3 = new ViewHolderAnimator();
    /** Items changed. */
    public boolean j0;
    /** Items added or removed. */
    public boolean i0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view, or null for none. */
    public static ItemHolder I(View child) {
        return child == null ? null : ((ItemLayoutParams) child.getLayoutParams()).holder;
    }

    /** Runs the item animator's pending animations. */
    public void S() {
        K_3.runPendingAnimations();
    }

    /** Keeps an animating holder's view attached. */
    public void f(ItemHolder holder) {
        if (holder.itemView.getParent() == null) {
            addView(holder.itemView);
        }
    }

    /**
     * Lays out nothing, unlike androidx, where the layout manager positions every child here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public class LayoutManager {
        /** Items added. */
        public void W(int positionStart, int itemCount) {
            requestLayout();
        }

        /** Items moved. */
        public void Y(int from, int to) {
            requestLayout();
        }

        /** Items removed. */
        public void Z(int positionStart, int itemCount) {
            requestLayout();
        }

        /** Items updated. */
        public void a0(int positionStart, int itemCount) {
            requestLayout();
        }
    }

    /** Every attached child, hidden ones too; hiddenViews lists the hidden ones. */
    public class ChildHelper {
        public final ArrayList<View> hiddenViews = new ArrayList<>();

        /**
         * Counts hidden views too, unlike androidx's ChildHelper, which subtracts them.
         */
        public int getChildCount() {
            return RecyclerView.this.getChildCount();
        }

        public View getChildAt(int index) {
            return RecyclerView.this.getChildAt(index);
        }
    }

    public static class Recycler {
        public final ArrayList<ItemHolder> attachedScrap = new ArrayList<>();
        public final ArrayList<ItemHolder> cachedViews = new ArrayList<>();
        public final ArrayList<ItemHolder> recycledViews = new ArrayList<>();

        /** Moves the cached holder at index out of the cache into the recycled views. */
        public void recycleCachedViewAt(int index) {
            // Adds to a plain list with no per-type limit, unlike androidx's RecycledViewPool.
            recycledViews.add(cachedViews.remove(index));
        }

        public void unscrap(ItemHolder holder) {
            attachedScrap.remove(holder);
        }
    }

    public static class State {
        /** Structure changed. */
        public boolean f;
    }
}
