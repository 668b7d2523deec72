/*
 * A scroll toward the list start (negative dy) turns off the shared unread-bubble flag. Other
 * scrolls leave it alone, and this listener never turns it back on.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateResetListener extends ScrollListenerBase {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            UnreadBubbleHelper helper = UnreadBubbleHelper.INSTANCE;
            helper.getClass();
            UnreadBubbleHelper.enabled = false;
        }
    }
}
