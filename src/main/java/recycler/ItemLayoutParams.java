package recycler;

import android.view.ViewGroup;

/** Layout params of an item's view: the holder it belongs to, and whether it must be bound again. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final ItemHolder holder;
    public boolean needsUpdate;

    public ItemLayoutParams(ItemHolder holder) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.holder = holder;
    }
}
