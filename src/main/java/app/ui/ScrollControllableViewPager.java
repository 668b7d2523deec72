/*
 * A ViewPager whose paging can be switched off with setCanScroll, and which reports over-swipes
 * past either end to gestureCallback. dispatchTouchEvent records the down x before any handler
 * runs, and onTouchEvent compares it with the up x to decide whether the drag went more than
 * touchSlop beyond the first or last page. dispatchTouchEvent and onTouchEvent turn an
 * IllegalArgumentException from the base class into false.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class ScrollControllableViewPager extends ViewPager {

    public boolean canScroll = true;

    public ToggleListener gestureCallback;

    /**
     * This is 10 dp converted to pixels for this context; a drag must exceed it to count as an
     * over-swipe.
     */
    public final float touchSlop;

    /**
     * A value of -1 means no down position has been recorded; dispatchTouchEvent overwrites it on
     * every down.
     */
    public float downX = -1.0f;

    public ScrollControllableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = DensityUtils.dpToPx(10.0f, context);
    }

    public final boolean getCanScroll() {
        return this.canScroll;
    }

    public final void setGestureCallback(ToggleListener currentItemToggleListener) {
        this.gestureCallback = currentItemToggleListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the base handler is not called, so children keep every touch.
        if (this.canScroll && super.onInterceptTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Integer obj;
        // Returning early here also skips the over-swipe reports.
        if (!this.canScroll) {
            return false;
        }
        if (ev != null) {
            float x = ev.getX();
            Integer action = ev.getAction();
            if (action != null) {
                obj = action;
            } else {
                obj = null;
            }
            if (obj != null) {
                // Action 2 is a move; it fills downX only if no down position was recorded.
                if (obj.intValue() == 2) {
                    if (this.downX == -1.0f) {
                        this.downX = x;
                    }
                } else if (obj.intValue() == 1) {
                    // On an up (action 1), the end-of-range checks run.
                    PagerAdapter adapter = getAdapter();
                    int count = adapter != null ? adapter.getCount() : 0;
                    // report an over-swipe past the first or the last page
                    if (getCurrentItem() == 0 && x - this.downX > this.touchSlop) {
                        ToggleListener currentItemToggleListener = this.gestureCallback;
                        if (currentItemToggleListener != null) {
                            currentItemToggleListener.onChanged(true);
                        }
                    } else if (getCurrentItem() == count - 1 && this.downX - x > this.touchSlop) {
                        ToggleListener currentItemToggleListener2 = this.gestureCallback;
                        if (currentItemToggleListener2 != null) {
                            currentItemToggleListener2.onChanged(false);
                        }
                    }
                }
            }
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is a down; it is stored before dispatch so onTouchEvent measures from where the
        // gesture began, even if a child handled the down.
        if (ev != null && ev.getAction() == 0) {
            this.downX = ev.getX();
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }
}
