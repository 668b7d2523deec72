/*
 * A horizontal layout that lets the user drag its content sideways up to a fifth of the screen
 * width, then confirms or cancels on release. dispatchTouchEvent records the down point and swipe
 * direction, onInterceptTouchEvent uses them to take over the gesture once atEnd is set, and
 * onTouchEvent scrolls at half the finger speed and notifies the listener on release. Springing
 * back runs through the OverScroller and computeScroll. Right-to-left layouts mirror every
 * direction and use negative scroll offsets.
 */
package app.ui;

import Y.ARunnableS107S0100000_22;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SwipeRevealLayout extends LinearLayout {
    public SwipeActionListener listener;
    public boolean swipingLeft;
    public boolean intercepting;
    /**
     * Not set by this class's own methods; interception needs it to be true.
     */
    public boolean atEnd;
    public boolean enabled;
    public int selectedIndex;
    public int scrollState;
    /**
     * X of the last applied move; each move scrolls by half the distance from it.
     */
    public float lastX;
    public float downX;
    public float downY;
    public final int revealWidth;
    /**
     * Scroll distance needed on release to confirm; it starts equal to revealWidth, so by default
     * only a full reveal confirms.
     */
    public int triggerLength;
    public final OverScroller scroller;

    public SwipeRevealLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // For example, a 1080-pixel-wide screen gives 216.
        this.revealWidth = ScreenUtils3.getScreenWidth(context) / 5;
        this.triggerLength = this.revealWidth;
        this.scroller = new OverScroller(context);
    }

    public final void animateBack() {
        this.scroller.forceFinished(true);
        // Stops any running scroll, then scrolls from the current offset back to 0 over 300 ms.
        this.scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
        invalidate();
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void computeScroll() {
        // On each frame while the scroller runs, applies its position and requests another draw,
        // which calls this again.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            invalidate();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Integer action;
        if (motionEvent != null && (action = Integer.valueOf(motionEvent.getAction())) != null) {
            int actionCode = action.intValue();
            if (actionCode != 0) {
                if (actionCode == 2) {
                    // In left-to-right layouts a finger moving left (x decreasing from the down
                    // point) counts as swiping toward the reveal; right-to-left flips the test.
                    this.swipingLeft = !RtlUtils4.isRtl(getContext()) ? this.downX - motionEvent.getX() > 0.0f : this.downX - motionEvent.getX() < 0.0f;
                }
            } else {
                this.lastX = motionEvent.getX();
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Integer action;
        if (motionEvent != null && (action = Integer.valueOf(motionEvent.getAction())) != null) {
            int actionCode = action.intValue();
            if (actionCode == 2) {
                // Moves are taken from children only while intercepting is true: it is set once the
                // pager sits on its last page and a mostly horizontal move heads toward the reveal
                // side. onTouchEvent clears it on release.
                if (this.atEnd && this.swipingLeft && Math.abs(this.downX - motionEvent.getX()) > Math.abs(this.downY - motionEvent.getY())) {
                    this.intercepting = true;
                }
                return this.intercepting;
            }
            // After a mostly vertical gesture, an up or cancel event is taken from the children,
            // so they receive a cancel instead of the release.
            if ((actionCode == 1 || actionCode == 3) && Math.abs(this.downX - motionEvent.getX()) < Math.abs(this.downY - motionEvent.getY())) {
                return true;
            }
        }
        return false;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            Integer action = Integer.valueOf(motionEvent.getAction());
            if (action == null) {
                return super.onTouchEvent(motionEvent);
            }
            int actionCode = action.intValue();
            if (actionCode == 2) {
                // Half the finger movement since the last applied move, positive when the finger
                // moves left; for example, 40 px left gives 20.
                float f = (this.lastX - motionEvent.getX()) / 2;
                if (!RtlUtils4.isRtl(getContext())) {
                    if (f > 0.0f) {
                        // In left-to-right layouts the scroll is clamped to 0..revealWidth;
                        // reaching a bound snaps there and returns without updating lastX.
                        if (f >= this.revealWidth || getScrollX() + f >= this.revealWidth) {
                            scrollTo(this.revealWidth, 0);
                            return super.onTouchEvent(motionEvent);
                        }
                    } else if (f < 0.0f && getScrollX() + f <= 0.0f) {
                        scrollTo(0, 0);
                        return super.onTouchEvent(motionEvent);
                    }
                } else if (f < 0.0f) {
                    if (f <= -this.revealWidth || getScrollX() + f <= -this.revealWidth) {
                        scrollTo(-this.revealWidth, 0);
                        return super.onTouchEvent(motionEvent);
                    }
                } else if (f > 0.0f && getScrollX() + f >= 0.0f) {
                    scrollTo(0, 0);
                    return super.onTouchEvent(motionEvent);
                }
                scrollBy((int) f, 0);
                this.lastX = motionEvent.getX();
            } else if (actionCode == 1 || actionCode == 3) {
                // A release that was not intercepted passes straight through and leaves any
                // partial scroll as it is.
                if (!this.intercepting) {
                    return super.onTouchEvent(motionEvent);
                }
                this.intercepting = false;
                this.swipingLeft = false;
                float f = (this.lastX - motionEvent.getX()) / 2;
                if (!RtlUtils4.isRtl(getContext())) {
                    // Adds the final half-move to the scroll; for example, scrollX 210 plus 10
                    // reaches a trigger of 216 and confirms.
                    if (getScrollX() + f >= this.triggerLength) {
                        SwipeActionListener swipeActionListener = this.listener;
                        if (swipeActionListener != null) {
                            swipeActionListener.onConfirmed();
                        }
                        // The confirm path posts a runnable 500 ms later instead of animating back
                        // at once; the right-to-left branch posts the same type with 44.
                        HandlerHook.viewPostDelay(this, new ARunnableS107S0100000_22(this, 43), 500L);
                    } else {
                        SwipeActionListener swipeActionListener2 = this.listener;
                        if (swipeActionListener2 != null) {
                            swipeActionListener2.onCancelled();
                        }
                        animateBack();
                    }
                } else if (getScrollX() + f <= -this.triggerLength) {
                    SwipeActionListener swipeActionListener3 = this.listener;
                    if (swipeActionListener3 != null) {
                        swipeActionListener3.onConfirmed();
                    }
                    HandlerHook.viewPostDelay(this, new ARunnableS107S0100000_22(this, 44), 500L);
                } else {
                    SwipeActionListener swipeActionListener4 = this.listener;
                    if (swipeActionListener4 != null) {
                        swipeActionListener4.onCancelled();
                    }
                    animateBack();
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setPager(PagerView pagerView) {
        // Registers a page-change callback built with the pager and this layout; the layout itself
        // keeps no reference to the pager.
        pagerView.registerOnPageChangeCallback(new TabPageChangeListener4(pagerView, this, 1));
    }

    public final void setScrollAction(SwipeActionListener swipeActionListener) {
        this.listener = swipeActionListener;
    }

    public final void setTriggerLength(int i) {
        // Zero or negative lengths are ignored, and the previous trigger length is kept.
        if (i > 0) {
            this.triggerLength = Math.abs(i);
        }
    }
}
