/*
 * Runnable that visits each adapter position in an inserted range and passes any currently bound
 * view holder to the manager's updateHolder. A thrown Throwable is rethrown only when
 * ExceptionFilter does not handle it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryHighlightsInsertRunnable implements Runnable {
    public final int count;
    public final HighlightsTouchManager manager;
    public final int startPosition;

    public StoryHighlightsInsertRunnable(int i, int i2, HighlightsTouchManager highlightsTouchManager) {
        this.startPosition = i;
        this.count = i2;
        this.manager = highlightsTouchManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("StoryHighlightsListGestureHelper@ddbb.setupAdapterObserver$1$onItemRangeInserted$1");
        try {
            int i = this.startPosition;
            // The end is exclusive: a start of 3 with a count of 2 visits positions 3 and 4.
            int i2 = this.count + i;
            while (i < i2) {
                // The RecyclerView is read again for each position; while it is null, the
                // remaining positions find no holder.
                RecyclerView recyclerView = this.manager.recyclerView;
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i) : null;
                // Positions with no holder currently bound are skipped without error.
                if (findViewHolderForAdapterPosition != null) {
                    this.manager.updateHolder(findViewHolderForAdapterPosition);
                }
                i++;
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("StoryHighlightsListGestureHelper@ddbb.setupAdapterObserver$1$onItemRangeInserted$1");
    }
}
