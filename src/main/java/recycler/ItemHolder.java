package recycler;

import android.view.View;

/**
 * One item's view, its position in the adapter, its position for the pre-layout pass and its
 * state flags. The holder sets its view's ItemLayoutParams, which lead back to it.
 */
public class ItemHolder {
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_REMOVED = 8;

    public final View itemView;
    public int position;
    public int preLayoutPosition;
    public int flags;
    public boolean recyclable = true;

    public ItemHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
        this.preLayoutPosition = position;
        itemView.setLayoutParams(new ItemLayoutParams(this));
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /** Moves the position by offset, and the pre-layout position too when applyToPreLayout. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }
}
