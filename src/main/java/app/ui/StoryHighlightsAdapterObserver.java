/*
 * Adapter observer that, for each inserted item range, posts a StoryHighlightsInsertRunnable to
 * the manager's RecyclerView. The holder update then runs later from the view's message queue
 * instead of inside the callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class StoryHighlightsAdapterObserver extends AdapterObserverBase {
    public final HighlightsTouchManager helper;

    public StoryHighlightsAdapterObserver(HighlightsTouchManager highlightsTouchManager) {
        this.helper = highlightsTouchManager;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        HighlightsTouchManager highlightsTouchManager = this.helper;
        RecyclerView recyclerView = highlightsTouchManager.recyclerView;
        // When no RecyclerView is attached, the insert is ignored.
        if (recyclerView != null) {
            HandlerHook.viewPost(recyclerView, new StoryHighlightsInsertRunnable(i, i2, highlightsTouchManager));
        }
    }
}
