package recycler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ItemInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUpdaterTest {
    private final RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
    private final RecyclerViewUpdater updater = new RecyclerViewUpdater(rv);

    private ItemHolder child(int position) {
        ItemHolder holder = new ItemHolder(new View(rv.getContext()), position);
        rv.addView(holder.itemView);
        return holder;
    }

    private ItemHolder cached(int position) {
        ItemHolder holder = new ItemHolder(new View(rv.getContext()), position);
        rv.e.cachedViews.add(holder);
        return holder;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dispatchUpdateCallsLayoutManagerByType() {
        List<String> calls = new ArrayList<>();
        rv.o = rv.new LayoutManager() {
            public void W(int start, int count) { calls.add("added " + start + " " + count); }
            public void Y(int start, int count) { calls.add("moved " + start + " " + count); }
            public void Z(int start, int count) { calls.add("removed " + start + " " + count); }
            public void a0(int start, int count) { calls.add("updated " + start + " " + count); }
        };
        for (int type : new int[]{1, 2, 3, 4, 8}) {
            updater.dispatchUpdate(new UpdateOp(type, type, 2));
        }
        assertEquals(List.of("added 1 2", "removed 2 2", "updated 4 2", "moved 8 2"), calls);
    }

    @Test
    public void findViewHolderSkipsRemovedAndHidden() {
        child(3).addFlags(ItemHolder.FLAG_REMOVED);
        rv.h_2.hiddenViews.add(child(3).itemView);
        ItemHolder shown = child(3);
        rv.h_2.hiddenViews.add(child(4).itemView);
        assertSame(shown, updater.findViewHolderForPosition(3));
        assertNull(updater.findViewHolderForPosition(4));
    }

    @Test
    public void markRangeUpdatedFlagsOnlyInsideRange() {
        ItemHolder before = child(2), first = child(3), last = child(4), after = child(5), invalid = child(3);
        invalid.addFlags(ItemHolder.FLAG_INVALID);
        ItemHolder cachedIn = cached(4), cachedOut = cached(5);
        updater.markRangeUpdated(3, 2);
        for (ItemHolder h : List.of(first, last)) {
            assertEquals(2 | 1024, h.flags);
            assertTrue(((ItemLayoutParams) h.itemView.getLayoutParams()).needsUpdate);
        }
        assertEquals(0, before.flags | after.flags | cachedOut.flags);
        assertEquals(ItemHolder.FLAG_INVALID, invalid.flags);
        assertEquals(2, cachedIn.flags);
        assertEquals(List.of(cachedOut), rv.e.cachedViews);
        assertEquals(List.of(cachedIn), rv.e.recycledViews);
        assertTrue(rv.j0);
    }

    @Test
    public void insertShiftsFromStart() {
        ItemHolder before = child(4), at = child(5), invalid = child(6), cachedAt = cached(5);
        invalid.addFlags(ItemHolder.FLAG_INVALID);
        updater.offsetPositionsForInsert(5, 2);
        assertEquals(List.of(4, 4, 7, 5, 6, 6, 7, 7), List.of(before.position, before.preLayoutPosition, at.position,
                at.preLayoutPosition, invalid.position, invalid.preLayoutPosition, cachedAt.position, cachedAt.preLayoutPosition));
        assertTrue(rv.f0.f && rv.i0 && rv.isLayoutRequested());
    }

    @Test
    public void moveShiftsBetweenFromAndTo() {
        ItemHolder[] h = {child(1), child(2), child(3), child(4), child(5), child(6), cached(2), cached(4)};
        updater.offsetPositionsForMove(2, 5);
        assertEquals(List.of(1, 5, 2, 3, 4, 6, 5, 3), positions(h));
        updater.offsetPositionsForMove(5, 2);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 2, 4), positions(h));
        assertTrue(rv.f0.f && rv.i0);
    }

    private static List<Integer> positions(ItemHolder[] holders) {
        List<Integer> positions = new ArrayList<>();
        for (ItemHolder holder : holders) positions.add(holder.position);
        return positions;
    }

    @Test
    public void appearanceFadesInOrMoves() {
        ItemHolder added = child(0), moved = child(1);
        updater.animateAppearance(added, new ItemInfo(0, 10), new ItemInfo(0, 10));
        updater.animateAppearance(moved, new ItemInfo(0, 10), new ItemInfo(0, 40));
        assertEquals(0f, added.itemView.getAlpha(), 0f);
        assertEquals(-30f, moved.itemView.getTranslationY(), 0f);
        assertFalse(added.recyclable || moved.recyclable);
        idle();
        assertEquals(1f, added.itemView.getAlpha(), 0f);
        assertEquals(0f, moved.itemView.getTranslationY(), 0f);
        assertTrue(added.recyclable && moved.recyclable);
    }

    @Test
    public void persistenceMovesOrQueuesRemoval() {
        ItemHolder kept = new ItemHolder(new View(rv.getContext()), 0), removed = child(1);
        rv.e.attachedScrap.add(kept);
        removed.addFlags(ItemHolder.FLAG_REMOVED);
        updater.animatePersistence(kept, new ItemInfo(5, 0), new ItemInfo(20, 30));
        updater.animatePersistence(removed, new ItemInfo(0, 0), new ItemInfo(0, 50));
        assertTrue(rv.e.attachedScrap.isEmpty());
        assertSame(rv, kept.itemView.getParent());
        assertEquals(List.of(20, 30, -15f, -30f), List.of(kept.itemView.getLeft(), kept.itemView.getTop(),
                kept.itemView.getTranslationX(), kept.itemView.getTranslationY()));
        idle();
        assertEquals(0f, kept.itemView.getTranslationX(), 0f);
        assertEquals(0f, removed.itemView.getAlpha(), 0f);
        assertTrue(kept.recyclable && removed.recyclable);
    }

    @Test
    public void removeChildAtDetachesThatChild() {
        child(0);
        View second = child(1).itemView;
        updater.removeChildAt(1);
        assertEquals(1, rv.getChildCount());
        assertNull(second.getParent());
    }
}
