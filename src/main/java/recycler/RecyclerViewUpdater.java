/*
 * Applies range updates to a RecyclerView by walking its attached children through h_2 and the
 * holders cached in e.cachedViews, shifting or flagging each holder's position, then requesting
 * layout. It also finds the attached holder at a position and starts appearance or persistence
 * animations through the view's ViewHolderAnimator K_3. Every method works on fields of the
 * wrapped RecyclerView and keeps no state of its own.
 */
package recycler;

import android.view.View;

import compat.ItemInfo;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerViewUpdater {

    public final RecyclerView recyclerView;

    public RecyclerViewUpdater(RecyclerView _recyclerView) {
        recyclerView = _recyclerView;
    }

    /**
     * Each op.type value 1, 8, 2 or 4 forwards the op's start and count to a different method on
     * recyclerView.o; any other type is ignored.
     */
    public void dispatchUpdate(UpdateOp op) {
        switch (op.type) {
            case 1:
                recyclerView.o.W(op.positionStart, op.itemCount);
                break;
            case 8:
                recyclerView.o.Y(op.positionStart, op.itemCount);
                break;
            case 2:
                recyclerView.o.Z(op.positionStart, op.itemCount);
                break;
            case 4:
                recyclerView.o.a0(op.positionStart, op.itemCount);
                break;
        }
    }

    public ItemHolder findViewHolderForPosition(int position) {
        int childCount = recyclerView.h_2.getChildCount();
        ItemHolder hidden = null;
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.h_2.getChildAt(i));
            // Removed holders are skipped; among matches, the first whose view is not in
            // hiddenViews is returned at once, while a hidden match is only remembered (the last
            // one seen).
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                // Prefer a holder whose view is not currently hidden
                if (!recyclerView.h_2.hiddenViews.contains(holder.itemView)) {
                    return holder;
                } else {
                    hidden = holder;
                }
            }
        }

        // The remembered hidden holder is returned only if its view has left hiddenViews by now;
        // otherwise the result is null.
        if (hidden != null && !recyclerView.h_2.hiddenViews.contains(hidden.itemView)) {
            return hidden;
        }

        return null;
    }

    public void markRangeUpdated(int positionStart, int itemCount) {
        // The range is half-open: start 3, count 2 gives positionEnd 5, so positions 3 and 4 are
        // affected.
        int positionEnd = positionStart + itemCount;
        int childCount = recyclerView.h_2.getChildCount();
        for (int i = childCount; --i >= 0; ) {
            View childView = recyclerView.h_2.getChildAt(i);
            ItemHolder holder = RecyclerView.I(childView);
            // Invalid holders are left untouched; matching ones get flags 2 and 1024 and their
            // layout params are marked as needing an update.
            if (holder != null && (!holder.isInvalid())) {
                if (holder.position >= positionStart && holder.position < positionEnd) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((ItemLayoutParams) childView.getLayoutParams()).needsUpdate = true;
                }
            }
        }
        // Drop cached views whose positions fall in the updated range
        ArrayList<ItemHolder> cachedViews = recyclerView.e.cachedViews;
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            ItemHolder holder = cachedViews.get(i);
            if (holder != null && holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                recyclerView.e.recycleCachedViewAt(i);
            }
        }
        recyclerView.j0 = true;
    }

    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        int childCount = recyclerView.h_2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.h_2.getChildAt(i));
            if (holder != null && (!holder.isInvalid())) {
                // Holders at or after positionStart move down by itemCount: inserting 2 at 5 turns
                // position 5 into 7 while 4 stays; any shift sets f0.f.
                if (holder.position >= positionStart) {
                    holder.offsetPosition(itemCount, false);
                    recyclerView.f0.f = true;
                }
            }
        }
        ArrayList<ItemHolder> cachedViews = recyclerView.e.cachedViews;
        int cachedCount = cachedViews.size();
        for (int i = 0; i < cachedCount; i++) {
            ItemHolder holder = cachedViews.get(i);
            // Cached holders use the same rule but without the invalid check, and with true as the
            // second argument.
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.i0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        int childCount = recyclerView.h_2.getChildCount();
        int start;
        int end;
        int inBetweenOffset;
        // The span between from and to is ordered into start..end; items inside it slide one step
        // toward from to fill the gap it leaves.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.h_2.getChildAt(i));
            if (holder == null) {
                continue;
            }
            if (holder.position >= start && holder.position <= end) {
                // Example from 2 to 5: the holder at 2 shifts by 3 to 5, holders at 3, 4 and 5
                // become 2, 3 and 4; unlike the insert path, invalid holders are shifted too.
                if (holder.position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
                recyclerView.f0.f = true;
            }
        }
        ArrayList<ItemHolder> cachedViews = recyclerView.e.cachedViews;
        int cachedCount = cachedViews.size();
        for (int i = 0; i < cachedCount; i++) {
            ItemHolder holder = cachedViews.get(i);
            if (holder == null) {
                continue;
            }
            if (holder.position >= start && holder.position <= end) {
                if (holder.position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.i0 = true;
    }

    public void animateAppearance(ItemHolder itemHolder, ItemInfo preLayoutInfo, ItemInfo postLayoutInfo) {
        itemHolder.setRecyclable(false);
        ViewHolderAnimator animator = recyclerView.K_3;
        boolean started;
        // Known pre-layout info with a changed left or top animates a move, and then
        // postLayoutInfo must be non-null; with no pre-layout info or the same spot, the item is
        // treated as new.
        if (preLayoutInfo != null
                && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)) {
            started = animator.animateMove(itemHolder, preLayoutInfo.left, preLayoutInfo.top,
                    postLayoutInfo.left, postLayoutInfo.top);
        } else {
            // New item: start invisible and queue it for a fade-in
            animator.resetAnimation(itemHolder);
            itemHolder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(itemHolder);
            started = true;
        }
        if (started) {
            recyclerView.S();
        }
    }

    public void animatePersistence(ItemHolder itemHolder, ItemInfo preLayoutInfo, ItemInfo postLayoutInfo) {
        // The holder leaves the scrap and is passed to f before animating; preLayoutInfo must be
        // non-null.
        recyclerView.e.unscrap(itemHolder);
        recyclerView.f(itemHolder);
        itemHolder.setRecyclable(false);
        ViewHolderAnimator animator = recyclerView.K_3;
        int fromLeft = preLayoutInfo.left;
        int fromTop = preLayoutInfo.top;
        View itemView = itemHolder.itemView;
        // A null postLayoutInfo falls back to the view's current left and top, so the target is
        // where the view already sits.
        int toLeft = postLayoutInfo == null ? itemView.getLeft() : postLayoutInfo.left;
        int toTop = postLayoutInfo == null ? itemView.getTop() : postLayoutInfo.top;
        boolean started;
        if (!itemHolder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is laid out at its target first, keeping its size: width 100 at toLeft 20
            // gives right 120.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            started = animator.animateMove(itemHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Removed holders, or ones whose position did not change, are reset and queued in
            // pendingRemovals instead.
            animator.resetAnimation(itemHolder);
            animator.pendingRemovals.add(itemHolder);
            started = true;
        }
        if (started) {
            recyclerView.S();
        }
    }

    public void removeChildAt(int index) {
        View childView = recyclerView.getChildAt(index);
        if (childView != null) {
            RecyclerView.I(childView);
            // Any running animation on the child is cleared first; removeViewAt runs even when no
            // child was found at index.
            childView.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }
}
