package recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * The list's item animator: queues additions, removals and moves, then runs them together.
 */
public class ViewHolderAnimator {
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingMoves = new ArrayList<>();

    /**
     * Places the view back at its old offset and queues the move to its new place. Returns false,
     * queuing nothing, when the two places are the same.
     */
    public boolean animateMove(ItemHolder holder, int fromLeft, int fromTop, int toLeft, int toTop) {
        View view = holder.itemView;
        resetAnimation(holder);
        if (fromLeft == toLeft && fromTop == toTop) {
            return false;
        }
        view.setTranslationX(fromLeft - toLeft);
        view.setTranslationY(fromTop - toTop);
        pendingMoves.add(holder);
        return true;
    }

    /** Ends what runs on the holder's view. */
    public void resetAnimation(ItemHolder holder) {
        holder.itemView.animate().cancel();
    }

    /**
     * Fades removals out, moves views back to their place and fades additions in; each holder is
     * recyclable again when its animation ends.
     */
    public void runPendingAnimations() {
        for (ItemHolder holder : pendingRemovals) {
            start(holder, holder.itemView.animate().alpha(0f));
        }
        for (ItemHolder holder : pendingMoves) {
            start(holder, holder.itemView.animate().translationX(0f).translationY(0f));
        }
        for (ItemHolder holder : pendingAdditions) {
            start(holder, holder.itemView.animate().alpha(1f));
        }
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }

    private static void start(ItemHolder holder, ViewPropertyAnimator animator) {
        animator.withEndAction(() -> holder.setRecyclable(true)).start();
    }
}
