package compat;

/** Where an item's view lay before or after a layout pass. */
public final class ItemInfo {
    public int left;
    public int top;

    public ItemInfo(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
