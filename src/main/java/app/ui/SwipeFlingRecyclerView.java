/*
 * Lets an outer vertical list and one inner RecyclerView below it scroll as one. Drags pass
 * through dispatchNestedPreScroll, and flings are replayed by an OverScroller in computeScroll,
 * which feeds each frame's step to whichever list can still move. The inner list is chosen by a
 * breadth-first search on every touch down. The gesture detector exists only if
 * LeftSwipeShopEntry.isLeftSwipeEnabled() was true at attach time. Tracking the inner list's
 * attach state, including clearing it on detach, happens only while NestedFeatureGate.isEnabled()
 * is true. onTouchEvent also reports touch down to downListener, and reports gesture end, with
 * whether a swipe was in progress, to swipeListener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Queue;

public final class SwipeFlingRecyclerView extends RecyclerView {
    public final OverScroller scroller;
    /**
     * Scroller Y at the previous computeScroll frame; reset to 0 by every fling so deltas start
     * from the fling's origin.
     */
    public int lastScrollY;
    public final KeepSurfaceAttachListener attachListener;

    /**
     * Replaced on every touch down; cleared on detach only while NestedFeatureGate is enabled.
     */
    public RecyclerView nestedRecyclerView;

    /**
     * While set, onTouchEvent swallows events instead of letting RecyclerView scroll; cleared on
     * ACTION_UP.
     */
    public boolean touchConsumed;

    /**
     * Passed to swipeListener on ACTION_UP, then cleared.
     */
    public boolean swiping;

    public boolean nestedFlingDone;

    /**
     * Scratch array for the nested-parent pre-scroll call, reused to avoid an allocation per move
     * event.
     */
    public final int[] consumedNested = new int[2];

    public final Rect visibleRect = new Rect();

    public FlingListener3 flingListener;

    public SwipeListener2 swipeListener;

    public ActionCallback34 downListener;

    public GestureDetector gestureDetector;

    /**
     * Reused breadth-first queue, emptied before and after each search so no views stay
     * referenced.
     */
    public final Queue<ViewGroup> searchQueue = new LinkedList<>();

    public SwipeFlingRecyclerView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingRecyclerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller =  new OverScroller(context, EaseOutQuintInterpolatorB.INSTANCE);
        attachListener = new KeepSurfaceAttachListener(1);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * Returns the cached inner list while it is attached and partly visible. Otherwise it searches
     * breadth-first from this view and returns the first attached, visible RecyclerView, or null
     * if none is found.
     */
    private RecyclerView getNestedRc() {

        if (nestedRecyclerView != null && nestedRecyclerView.isAttachedToWindow()) {
            if (nestedRecyclerView == null || nestedRecyclerView.getGlobalVisibleRect(visibleRect)) {
                return nestedRecyclerView;
            }
        }

        searchQueue.clear();
        searchQueue.add(this);

        while (!searchQueue.isEmpty()) {
            final ViewGroup viewGroup = searchQueue.poll();
            if (viewGroup == null) continue;

            final Iterable<View> seq = (Iterable<View>) new ChildViewIterable(viewGroup, 6);

            for (View child : seq) {
                if (child instanceof RecyclerView
                        && child.getGlobalVisibleRect(visibleRect)
                        && ((RecyclerView) child).isAttachedToWindow()) {

                    searchQueue.clear();
                    return (RecyclerView) child;
                }

                if (child instanceof ViewGroup) {
                    searchQueue.add((ViewGroup) child);
                }
            }
        }
        searchQueue.clear();
        return null;
    }

    @Override
    public final void smoothScrollToPosition(int position) {
        // The inner list jumps to its top without animation before the outer list scrolls
        // smoothly.
        nestedRecyclerView = getNestedRc();
        if (nestedRecyclerView != null) {
            nestedRecyclerView.scrollToPosition(0);
        }
        super.smoothScrollToPosition(position);
    }

    @Override
    public final void computeScroll() {
        // Runs only while a fling is active; afterwards computeScrollOffset returns false and only
        // the superclass work remains.
        if (scroller.computeScrollOffset()) {
            int currentScrollY = scroller.getCurrY();
            // Example: scroller at 260 now and 200 last frame gives a step of 60 pixels.
            int diffY = currentScrollY - lastScrollY;
            lastScrollY = currentScrollY;
            RecyclerView nestedRecyclerView = this.nestedRecyclerView;
            // Forward steps fill the outer list first, then the inner list; if neither can move,
            // the fling is aborted so steps stop.
            if (diffY > 0) { //up scroll
                if (this.canScrollVertically(1)){
                    this.scrollBy(0, diffY);
                } else if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(1)) {
                    nestedRecyclerView.scrollBy(0, diffY);
                } else {
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                }
            } else if (diffY < 0) { //down scroll
                // Backward steps rewind the inner list first, then the outer list.
                if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(-1)) {
                    nestedRecyclerView.scrollBy(0, diffY);
                } else if (this.canScrollVertically(-1)){
                    this.scrollBy(0, diffY);
                } else {
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                }
            }
            // Keeps frames coming until the scroller finishes.
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        boolean pre = false;
        // Only drag steps are split here; other types go straight to the nested parent.
        if (ViewCompat.TYPE_TOUCH == type) {
            if (dy > 0) { // up scroll
                RecyclerView nestedRecyclerView = this.nestedRecyclerView;
                // With dy = 25 and the outer list at its end, the inner list scrolls 25 and
                // consumed[1] is set to 25.
                if (!canScrollVertically(1) && nestedRecyclerView != null) {
                    nestedRecyclerView.scrollBy(0, dy);
                    if (consumed != null) {
                        consumed[1] = dy;
                    }
                    pre = true;
                }
            } else if (dy < 0) { // down scroll
                RecyclerView nestedRecyclerView = this.nestedRecyclerView;
                if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(-1)) {
                    nestedRecyclerView.scrollBy(0, dy);
                    if (consumed != null) {
                        consumed[1] = dy;
                    }
                    pre = true;
                }
            }
        }

        consumedNested[0] = 0;
        consumedNested[1] = 0;
        // The remainder, dy minus what the inner list took, is offered to a nested-scrolling
        // parent, and the parent's share is added into consumed.
        boolean child = super.dispatchNestedPreScroll(dx, dy - (consumed !=null ? consumed[1] : 0), consumedNested, offsetInWindow, type);

        if (consumed != null) {
            consumed[1] += consumedNested[1];
        }

        return pre || child;
    }

    /**
     * Returning true stops RecyclerView's own fling; the OverScroller replays the Y velocity from
     * position 0 with unbounded limits, and computeScroll distributes it.
     */
    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (flingListener != null) {
            flingListener.onFling((int) velocityX, (int) velocityY);
        }
        lastScrollY = 0;
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If this check fails, no detector exists for the whole attachment and both touch methods
        // skip gesture detection.
        if (LeftSwipeShopEntry.isLeftSwipeEnabled()) {
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener5(this));
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        gestureDetector = null;
        // With the gate off, the inner list reference and any attach listener on it remain after
        // detach.
        if (NestedFeatureGate.isEnabled()) {
            if (nestedRecyclerView != null) {
                nestedRecyclerView.removeOnAttachStateChangeListener(attachListener);
            }
            nestedRecyclerView = null;
        }
    }

    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event != null) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }
        // Runs after the gesture detector has seen the event.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            ActionCallback34 downListener = this.downListener;
            if (downListener != null) {
                downListener.onDown();
            }
        }
        // onSwipeEnd runs before swiping is reset, so it receives this gesture's value.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            SwipeListener2 swipeListener = this.swipeListener;
            if (swipeListener != null) {
                swipeListener.onSwipeEnd(swiping);
            }
            swiping = false;
            touchConsumed = false;
            nestedFlingDone = false;
        }
        if (touchConsumed) return true;
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the listener move is gated; the search below runs regardless, so the inner list
            // is re-chosen on every touch down.
            if (NestedFeatureGate.isEnabled()) {
                if (nestedRecyclerView != null) {
                    nestedRecyclerView.removeOnAttachStateChangeListener(attachListener);
                }
            }
            nestedRecyclerView = getNestedRc();
            if (NestedFeatureGate.isEnabled()) {
                if (nestedRecyclerView != null) {
                    nestedRecyclerView.addOnAttachStateChangeListener(attachListener);
                }
            }
            // A finger down stops any fling still running.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final RecyclerView getCurrentSubRecyclerView() {
        return this.nestedRecyclerView;
    }

    public final void setCurrentSubRecyclerView(RecyclerView nestedRecyclerView) {
        this.nestedRecyclerView = nestedRecyclerView;
    }

    public final SwipeListener2 getSwipeListener() {
        return this.swipeListener;
    }

    public final void setSwipeListener(@Nullable SwipeListener2 swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final ActionCallback34 getDownListener() {
        return downListener;
    }

    public final void setDownListener(@Nullable ActionCallback34 downListener) {
        this.downListener = downListener;
    }

    public final FlingListener3 getMFlingListener() {
        return this.flingListener;
    }

    public final void setMFlingListener(@Nullable FlingListener3 flingListener) {
        this.flingListener = flingListener;
    }
}
