/*
 * Scroll listener that removes itself from the list on the first scroll-state change it receives.
 * If that change starts a drag and the shared state has not yet recorded one, it marks the state
 * and fires a callback. The type picks whether the state is a search feed or a plain feed, and
 * which callback method runs.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollIdleListener2 extends RecyclerScrollListener3 {

    // Selects which feed this listener watches.
    public final int type;
    public Object state;
    public Object callback;
    public Object list;

    public ScrollIdleListener2(Object obj, Object obj2, Object obj3, int i) {
        super();
        this.type = i;
        this.state = obj;
        this.callback = obj2;
        this.list = obj3;
    }

    public static final void onSearchFeedScrollStateChanged(ScrollIdleListener2 listener, RecyclerView recyclerView, int i) {
        SearchFeedState2 searchFeedState = (SearchFeedState2) listener.state;
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; hasDragged lives on the shared state
        // object, so the callback runs at most once per state object, even across several
        // listeners.
        if (!searchFeedState.hasDragged && i == 1) {
            searchFeedState.hasDragged = true;
            ScrollEventCallback scrollEventCallback = (ScrollEventCallback) listener.callback;
            // The callback is optional; when it is null, the flag is still set.
            if (scrollEventCallback != null) {
                scrollEventCallback.onFirstDrag();
            }
        }
        ((PowerList) listener.list).removeOnScrollListener(listener);
    }

    public static final void onFeedScrollStateChanged(ScrollIdleListener2 listener, RecyclerView recyclerView, int i) {
        FeedState feedState = (FeedState) listener.state;
        if (!feedState.hasDragged && i == 1) {
            feedState.hasDragged = true;
            ScrollEventCallback scrollEventCallback = (ScrollEventCallback) listener.callback;
            if (scrollEventCallback != null) {
                scrollEventCallback.onDragStart();
            }
        }
        ((PowerList) listener.list).removeOnScrollListener(listener);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.type) {
            case 0:
                onSearchFeedScrollStateChanged(this, recyclerView, i);
                return;
            case 1:
                onFeedScrollStateChanged(this, recyclerView, i);
                return;
            // Any other type defers to the base listener and stays attached.
            default:
                super.onScrollStateChanged(recyclerView, i);
                return;
        }
    }
}
