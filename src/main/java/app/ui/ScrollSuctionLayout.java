/*
 * Layout hosting a scrolling header child and a bottom child that slides up through translationY,
 * both found by their layout behaviors once inflation finishes. During each touch gesture it
 * decides, move by move, whether to keep its parent from intercepting: it claims the gesture when
 * the header or bottom can still move in the drag direction and releases it otherwise. Nested
 * scroll and fling events also go to a FlingHelper, and leftover upward flings at the top are
 * handed to a NestedSpringLayout parent as refresh overscroll.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.android.livesdk.chatroom.behavior.ScrollHeaderBehavior;
import com.bytedance.android.livesdk.chatroom.behavior.SuctionBottomBehavior;

public final class ScrollSuctionLayout extends BehaviorHostLayout implements FadingEdgeProvider {
    /**
     * Holds the down event's X; horizontal move deltas are measured from it.
     */
    public float downVerticalTouchSlop;
    /**
     * Holds the down event's Y; vertical move deltas are measured from it.
     */
    public float downHorizontalTouchSlop;
    public final FlingHelper flingHelper;
    /**
     * Set once the layout claims the current gesture; only a down event clears it, so a claim
     * lasts until the next gesture.
     */
    public boolean handlingScroll;
    /**
     * Height recorded at down and reset to 0 on up or cancel.
     */
    public int lastHeight;
    public View scrollHeader;
    /**
     * Copied from the bottom child's behavior in onFinishInflate.
     */
    public boolean suctionEnabled;
    public View suctionBottom;

    public ScrollSuctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.flingHelper = new FlingHelper(this);
        this.flingHelper.setFlingEnabled(true);
    }

    public final void requestParentDisallowIntercept(boolean z) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(z);
        }
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        // Scrolling up depends only on the header.
        if (direction < 0) {
            return scrollHeader.canScrollVertically(direction);
        }
        // Scrolling down is possible while the bottom is not fully slid up: with height 300,
        // translationY -120 gives true, and at -300 the header decides. The int cast drops
        // fractional translation.
        if (((int) suctionBottom.getTranslationY()) != -suctionBottom.getHeight()) {
            return true;
        }
        return scrollHeader.canScrollVertically(direction);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 0 is ACTION_DOWN: record the start point and claim the gesture from the parent until a
        // move decides otherwise.
        if (motionEvent.getAction() == 0) {
            lastHeight = getHeight();
            this.downHorizontalTouchSlop = motionEvent.getY();
            this.downVerticalTouchSlop = motionEvent.getX();
            this.handlingScroll = false;
            requestParentDisallowIntercept(true);
        } else if (motionEvent.getAction() == 2) {
            float dy = motionEvent.getY() - this.downHorizontalTouchSlop;
            float dx = motionEvent.getX() - this.downVerticalTouchSlop;
            // A mostly sideways drag, for example dy 10 and dx 30, goes back to the parent unless
            // this gesture is already claimed.
            if (Math.abs(dy) < Math.abs(dx) && !this.handlingScroll) {
                requestParentDisallowIntercept(false);
            } else if (dy > 0.0f) {
                if (!this.scrollHeader.canScrollVertically(-1)) {
                    // With the header at its top, the parent gets the drag when the header fills
                    // the whole layout or suction is off, unless the gesture is already claimed;
                    // otherwise this layout claims it.
                    if ((this.scrollHeader.getMeasuredHeight() == getMeasuredHeight() || !this.suctionEnabled)
                            && !this.handlingScroll) {
                        requestParentDisallowIntercept(false);
                    } else {
                        this.handlingScroll = true;
                        requestParentDisallowIntercept(true);
                    }
                } else {
                    this.handlingScroll = true;
                    requestParentDisallowIntercept(true);
                }
            } else if (dy < 0.0f) {
                // Dragging up with the bottom fully slid up, translationY equal to minus its
                // height: release only when the header cannot scroll further and nothing is
                // claimed yet.
                if (((int) this.suctionBottom.getTranslationY()) == -this.suctionBottom.getHeight()) {
                    if (!this.scrollHeader.canScrollVertically(1) && !this.handlingScroll) {
                        requestParentDisallowIntercept(false);
                    } else {
                        this.handlingScroll = true;
                        requestParentDisallowIntercept(true);
                    }
                } else {
                    // The bottom can still slide, so the gesture is claimed.
                    this.handlingScroll = true;
                    requestParentDisallowIntercept(true);
                }
            }
        }
        // 1 is ACTION_UP and 3 is ACTION_CANCEL.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.lastHeight = 0;
        }
        // Unclaimed moves return true, so they are reported handled.
        if (motionEvent.getAction() == 2) {
            // Moves are only passed on to the children once this layout handles the scroll
            return this.handlingScroll ? super.dispatchTouchEvent(motionEvent) : true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // All or nothing: 1 while the bottom is visible and not fully slid up, otherwise 0.
        if (ViewUtils.isVisible(suctionBottom)) {
            if (((int) suctionBottom.getTranslationY()) > -suctionBottom.getHeight()) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    public final int getLastHeight() {
        return lastHeight;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Every child's params must be CoordinatorLayoutParams or the cast throws; if several
            // children match one behavior, the last one wins.
            LayoutBehavior layoutBehavior = ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior;
            if (layoutBehavior instanceof ScrollHeaderBehavior) {
                this.scrollHeader = childAt;
            }
            if (layoutBehavior instanceof SuctionBottomBehavior) {
                this.suctionBottom = childAt;
                this.suctionEnabled = ((SuctionBottomBehavior) layoutBehavior).enabled;
            }
        }
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The helper hears of the fling first; super's result is still returned, so the fling is
        // not consumed here.
        this.flingHelper.onFling(velocityX, velocityY);
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, scrolling after the finger lifted; a negative
        // dyUnconsumed is upward scroll left over at the top.
        if (dyUnconsumed < 0 && (getParent() instanceof NestedSpringLayout) && type == 1) {
            ViewParent parent = getParent();
            Boolean bool = null;
            if (parent instanceof NestedSpringLayout) {
                NestedSpringLayout nestedSpringLayout = (NestedSpringLayout) parent;
                boolean handled = false;
                // Overscroll is sent only when top overscroll is allowed, the spring layout sits
                // at scroll offset 0, and it is in refresh mode.
                if ((nestedSpringLayout.overScrollMode == OverScrollMode2.ONLY_TOP || nestedSpringLayout.overScrollMode == OverScrollMode2.ALWAYS) && nestedSpringLayout.getNestedScrollY() == 0 && nestedSpringLayout.scrollMode == ScrollMode2.REFRESH) {
                    nestedSpringLayout.dispatchOverScroll(-1, nestedSpringLayout.refreshTriggered || nestedSpringLayout.refreshPending, null, true);
                    handled = true;
                }
                bool = handled;
            }
            if (ViewUtils.isTrue(bool)) {
                // Marks the leftover as consumed so the scroll chain does not pass it on.
                consumed[1] = dyUnconsumed;
            }
        }
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // The helper is told of every start, before the axis check.
        this.flingHelper.onStartScroll(axes, type);
        super.onStartNestedScroll(child, target, axes, type);
        // Bit 2 is SCROLL_AXIS_VERTICAL, so only vertical nested scrolls are accepted, whatever
        // super returns.
        return (axes & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        // Stops the helper after super has handled the stop.
        this.flingHelper.onStopScroll(0);
    }

    public final void setLastHeight(int i) {
        this.lastHeight = i;
    }
}
