/*
 * An adapter observer that scrolls the list back to position 0 when data changes at the top. That
 * means a full data-set change, or a range change or insert that starts at 0 and covers at least
 * one item. After scrolling, it unregisters itself from the adapter, but only when
 * unregisterAfterScroll and registered are both true. A failure while unregistering is caught and
 * wrapped in a Result, so it does not propagate out of the observer callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final PowerList recyclerView;

    /**
     * Neither flag is set in this class; unregisterObserver acts only when both are true, and then
     * clears registered.
     */
    public boolean unregisterAfterScroll;
    public boolean registered;

    public ScrollToTopObserver(RavenPowerList recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void unregisterObserver() {
        if (this.unregisterAfterScroll && this.registered) {
            try {
                RecyclerView view = this.recyclerView;
                RecyclerView.Adapter<?> adapter;
                Unit unit;
                if (view != null && (adapter = view.getAdapter()) != null) {
                    adapter.unregisterAdapterDataObserver(this);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // The Result value is discarded; it only records success or failure.
                Result.constructor_impl(unit);
            } catch (Throwable th) {
                Throwable th2 = th;
                Result.constructor_impl(new ResultFailure(th2));
            }
            // This is cleared even when unregistering threw, so a later call does not retry.
            this.registered = false;
        }
    }

    public final void scrollToTop() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            if (lm != null) {
                // scrollToPosition jumps without animation; a null view or layout manager skips
                // the scroll.
                lm.scrollToPosition(0);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // For example, a change at (0, 3) scrolls to the top, while (5, 2) or (0, 0) do nothing.
        if (positionStart == 0 && itemCount > 0) {
            scrollToTop();
            unregisterObserver();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount, Object obj) {
        // Delegates to the two-argument overload first, then repeats the same check. A top-range
        // change with a payload therefore scrolls twice and calls unregisterObserver twice; the
        // second call finds registered false and does nothing.
        onItemRangeChanged(positionStart, itemCount);
        if (positionStart == 0 && itemCount > 0) {
            scrollToTop();
            unregisterObserver();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserts anywhere else, such as appends at the end, leave the scroll position alone.
        if (positionStart == 0 && itemCount > 0) {
            scrollToTop();
            unregisterObserver();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        // onChanged carries no range, so any full data-set change is treated as a change at the
        // top.
        scrollToTop();
        unregisterObserver();
    }
}
