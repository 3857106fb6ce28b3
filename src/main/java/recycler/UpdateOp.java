package recycler;

/**
 * One adapter change: type 1 add, 2 remove, 4 update or 8 move, over itemCount items from
 * positionStart.
 */
public final class UpdateOp {
    public final int type;
    public final int positionStart;
    public final int itemCount;

    public UpdateOp(int type, int positionStart, int itemCount) {
        this.type = type;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
