/*
 * Chooses an item to snap to from the list's vertical screen movement rather than from item
 * geometry. A state 1 call records the list's screen Y in pendingY. A later state 0 call made
 * while idle compares the current Y with that mark. For lists other than two items it also
 * compares with lastY, accumulating drift in accumulatedDy until it crosses a height-based
 * threshold. The first idle call only seeds lastY, and setDragging(false) clears the drift.
 * Candidates are resolved through findByPositions, which walks a preference list of positions and
 * falls back to position 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SnapStateFinder implements AutoPlayController5 {
    public final RecyclerView recyclerView;

    /**
     * Net vertical drift since the last snap. It is cleared on a snap, on an idle check while
     * scrolling up, or by setDragging(false).
     */
    public int accumulatedDy;
    /**
     * Screen Y at the last idle check; null until the first state 0 call made while idle.
     */
    public Integer lastY;
    /**
     * Screen Y captured by a state 1 call. The next state 0 call that gets past the idle and
     * first-call checks consumes it and clears it.
     */
    public Integer pendingY;

    public SnapStateFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public Identifiable findItem(RecyclerView recyclerView, int orientation, Collection<? extends Identifiable> items) {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setDragging(boolean isDragging) {
        // Only the end of a drag clears the drift; starting a drag leaves it.
        if (!isDragging) {
            this.accumulatedDy = 0;
        }
    }

    @Override
    public Identifiable findItemForState(int state, RecyclerView recyclerView, boolean isScrollingUp, boolean isIdle, Collection items) {
        if (items.isEmpty()) {
            return null;
        }

        switch (state) {
            case 0:
                if (!isIdle) {
                    return null;
                }

                int currentY = ScreenLocationUtils.getScreenY(recyclerView);
                int recyclerHeight = recyclerView.getHeight();
                Identifiable zeroItem = null;
                for (Object o : items) {
                    Identifiable item = (Identifiable) o;
                    if (item.getPosition() == 0) {
                        zeroItem = item;
                        break;
                    }
                }

                // The first idle check only records lastY and returns the position-0 item, which
                // may be null.
                if (this.lastY == null) {
                    this.lastY = currentY;
                    return zeroItem;
                }
                // Without a prior state 1 mark there is nothing to compare against, so no item is
                // picked.
                if (this.pendingY == null) {
                    return null;
                }

                // Two-item lists use only the movement since the state 1 mark. Without
                // isScrollingUp, the mark is cleared and nothing is picked. Otherwise a lower Y
                // gives position 0, no change gives null, and a higher Y gives position 1.
                if (items.size() == 2) {
                    if (!isScrollingUp) {
                        this.pendingY = null;
                        return null;
                    }

                    int pending = this.pendingY != null ? this.pendingY : currentY;
                    int dy = currentY - pending;
                    this.pendingY = null;

                    if (dy < 0) {
                        return zeroItem;
                    }
                    if (dy <= 0) {
                        return null;
                    }
                    return findByPositions(items, Collections.singletonList(1));
                }

                int pending = this.pendingY != null ? this.pendingY : currentY;
                // Here dy is only a flag: 1 when the list now sits lower on screen than at the
                // mark, else 0.
                int dy = currentY - pending > 0 ? 1 : 0;
                this.pendingY = null;

                if (isScrollingUp) {
                    this.accumulatedDy = 0;
                    this.lastY = currentY;
                    if (dy != 0) {
                        // Prefers position 3, then 2, then 1, each only if that item is
                        // selectable.
                        return findByPositions(items, ListUtils.listOf(new Integer[]{3, 2, 1}));
                    }
                    return zeroItem;
                }

                // Snap once the accumulated movement reaches 22.5% of the list height.
                double threshold = recyclerHeight * 0.225d;
                // Drift adds up across idle checks. For example, with height 1000 the threshold is
                // 225, so moves of -100 then -150 reach -250 and snap.
                int last = this.lastY != null ? this.lastY : currentY;
                int dy2 = currentY - last;
                this.lastY = currentY;
                this.accumulatedDy += dy2;

                if (Math.abs(this.accumulatedDy) < threshold) {
                    return null;
                }

                // Negative drift (list moved up) prefers positions 2 then 3; positive drift
                // prefers position 1.
                if (this.accumulatedDy < 0) {
                    this.accumulatedDy = 0;
                    this.lastY = currentY;
                    return findByPositions(items, ListUtils.listOf(new Integer[]{2, 3}));
                }

                this.accumulatedDy = 0;
                this.lastY = currentY;
                return findByPositions(items, Collections.singletonList(1));

            case 1:
                // State 1 only marks the current screen Y and never picks an item.
                this.pendingY = ScreenLocationUtils.getScreenY(recyclerView);
                return null;

            default:
                return null;
        }
    }

    @Override
    public Identifiable findEdgeItem(RecyclerView recyclerView, RecyclerView lynxView, Collection<? extends Identifiable> items) {
        // Both position hooks on this finder throw a NullPointerException on every call.
        throw null;
    }

    @Override
    public Identifiable findLeadingItemByPosition(RecyclerView recyclerView, RecyclerView lynxView, Collection<? extends Identifiable> items) {
        throw null;
    }

    /**
     * Walks positions in the given order and returns the first selectable item at one of them.
     * Failing that, it returns the first item at position 0 regardless of selectability, or null.
     */
    public static Identifiable findByPositions(Collection<? extends Identifiable> items, List<Integer> positions) {
        for (Integer position : positions) {
            int target = position;
            for (Identifiable item : items) {
                if (item.getPosition() == target && item.isSelectable()) {
                    return item;
                }
            }
        }

        for (Identifiable item : items) {
            if (item.getPosition() == 0) {
                return item;
            }
        }

        return null;
    }
}
