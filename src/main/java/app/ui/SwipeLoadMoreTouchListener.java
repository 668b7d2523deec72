/*
 * Watches touches on a PowerList and calls retry on the given FeedPrefetchConfig once when an
 * upward swipe passes the touch slop while loading more is allowed. The listener registers itself
 * in the constructor and never consumes events.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class SwipeLoadMoreTouchListener implements RecyclerTouchListener4 {
    public final Function0<Boolean> canLoadMore;
    public final FeedPrefetchConfig loadMoreListener;
    /**
     * armed starts false and this class only ever clears it, so nothing fires until armed is set
     * true from outside.
     */
    public boolean armed;
    public boolean touchActive;
    public float startY;
    public final int touchSlop;

    public SwipeLoadMoreTouchListener(PowerList powerList, Function0 function0, FeedPrefetchConfig feedPrefetchConfig) {
        canLoadMore = function0;
        this.loadMoreListener = feedPrefetchConfig;
        touchSlop = ViewConfiguration.get(powerList.getContext()).getScaledTouchSlop();
        powerList.addOnItemTouchListener(this);
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            startY = motionEvent.getY();
            touchActive = true;
        }
        // startY minus the current y is the upward travel: with touchSlop 8 and a down at 500, a
        // move to 490 gives 10 and fires, while 495 gives 5 and does not.
        if (armed && touchActive && (canLoadMore.invoke().booleanValue() && startY - motionEvent.getY() > touchSlop)) {
            FeedPrefetchConfig feedPrefetchConfig = loadMoreListener;
            if (feedPrefetchConfig != null) {
                feedPrefetchConfig.retry();
            }

            // Clearing both flags makes each arming fire at most once; a new down sets touchActive
            // again, but armed stays false.
            armed = false;
            touchActive = false;
        }
        return false;
    }
}
