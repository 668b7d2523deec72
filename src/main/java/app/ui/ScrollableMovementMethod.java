/*
 * MovementMethod that adds drag and fling scrolling of HorizontalScrollable spans inside a
 * TextView, while still passing every event on to the wrapped ClickableMovementMethod. A
 * finger-down event stops any running fling and picks the scrollable span under the finger. Later
 * events move that span's scrollX by the finger's horizontal travel and feed a VelocityTracker.
 * Finger-up or cancel turns the tracked velocity into an OverScroller fling driven by a
 * ValueAnimator. The fields hold one gesture's state between calls, so an instance tracks one
 * touch stream at a time.
 */
package app.ui;

import Y.FlingUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;
import android.widget.TextView;

public final class ScrollableMovementMethod implements MovementMethod {
    public final MovementMethod delegate;
    public final FlingState flingState;
    /**
     * Platform fling velocity cap in pixels per second, used to bound the tracker's velocity.
     */
    public final float maxFlingVelocity;
    /**
     * downX and downY mark where the gesture began; the slop and direction tests measure from
     * there.
     */
    public float downY;
    public float downX;
    /**
     * Finger x at the previous event, so each move scrolls by the per-event delta, not the total
     * travel.
     */
    public float lastX;
    /**
     * True from finger-down until horizontal travel first exceeds the touch slop, so the long
     * press is cancelled only once.
     */
    public boolean longPressPending;
    /**
     * Span hit at finger-down; null when none was hit and after the gesture ends.
     */
    public HorizontalScrollable scrollable;
    public final int touchSlop;
    /**
     * Obtained at the first finger-down on a span, cleared when reused, and recycled and nulled at
     * gesture end.
     */
    public VelocityTracker velocityTracker;

    public ScrollableMovementMethod(Context context, ClickableMovementMethod clickableMovementMethod) {
        this.delegate = clickableMovementMethod;
        this.flingState = new FlingState(context);
        this.maxFlingVelocity = (float) ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override // android.text.method.MovementMethod
    public boolean canSelectArbitrarily() {
        return this.delegate.canSelectArbitrarily();
    }

    @Override // android.text.method.MovementMethod
    public void initialize(TextView textView, Spannable spannable) {
        this.delegate.initialize(textView, spannable);
    }

    @Override // android.text.method.MovementMethod
    public boolean onGenericMotionEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        return this.delegate.onGenericMotionEvent(textView, spannable, motionEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyDown(TextView textView, Spannable spannable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyDown(textView, spannable, keyCode, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyOther(TextView textView, Spannable spannable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(textView, spannable, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onKeyUp(TextView textView, Spannable spannable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(textView, spannable, keyCode, keyEvent);
    }

    @Override // android.text.method.MovementMethod
    public void onTakeFocus(TextView textView, Spannable spannable, int direction) {
        this.delegate.onTakeFocus(textView, spannable, direction);
    }

    @Override // android.text.method.MovementMethod
    public boolean onTrackballEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        return this.delegate.onTrackballEvent(textView, spannable, motionEvent);
    }

    @Override // android.text.method.MovementMethod
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        HorizontalScrollable horizontalScrollable = null;
        // Action 0 is ACTION_DOWN: a new gesture resets its state and stops any fling, so the
        // finger can catch a moving span.
        if (actionMasked == 0) {
            this.longPressPending = true;
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            FlingState flingState2 = this.flingState;
            ValueAnimator valueAnimator = flingState2.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            flingState2.animator = null;
            flingState2.scroller.abortAnimation();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Same view-to-layout conversion as a tap: remove padding, then add the view's scroll.
            float totalPaddingLeft = x - ((float) textView.getTotalPaddingLeft());
            float totalPaddingTop = y - ((float) textView.getTotalPaddingTop());
            float scrollX = totalPaddingLeft + ((float) textView.getScrollX());
            float scrollY = totalPaddingTop + ((float) textView.getScrollY());
            Layout layout = textView.getLayout();
            CharSequence text = textView.getText();
            if (layout != null && text instanceof Spanned) {
                int offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, layout.getLineForVertical((int) scrollY), scrollX);
                // Only the first HorizontalScrollable covering the touched character is used.
                HorizontalScrollable[] spans = ((Spanned) text).getSpans(offsetForHorizontal, offsetForHorizontal, HorizontalScrollable.class);
                if (spans != null) {
                    horizontalScrollable = (HorizontalScrollable) ArrayUtils.firstOrNull(spans);
                }
            }
            this.scrollable = horizontalScrollable;
            if (horizontalScrollable != null) {
                // Only spans with room to scroll stop the parent from intercepting, so a scrolling
                // parent doesn't take over a horizontal drag.
                if (horizontalScrollable.maxScroll > 0.0f) {
                    ViewParent parent = textView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // The tracker is fed only for gestures that started on a span.
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.clear();
                } else {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                VelocityTracker tracker2 = this.velocityTracker;
                if (tracker2 != null) {
                    tracker2.addMovement(motionEvent);
                }
            }
        } else {
            HorizontalScrollable horizontalScrollable2 = this.scrollable;
            // Movement is ignored unless the finger-down hit a span with maxScroll > 0; this
            // branch also runs for the final up or cancel event.
            if (horizontalScrollable2 != null && horizontalScrollable2.maxScroll > 0.0f) {
                float abs = Math.abs(motionEvent.getX() - this.downX);
                // Horizontal travel past the slop means a drag, so the pending long press is
                // cancelled.
                if (this.longPressPending && abs > ((float) this.touchSlop)) {
                    textView.cancelLongPress();
                    this.longPressPending = false;
                }
                float abs2 = Math.abs(motionEvent.getY() - this.downY);
                // A mostly vertical move past the slop hands the gesture back to the parent.
                if (abs2 > abs && abs2 > ((float) this.touchSlop)) {
                    ViewParent parent2 = textView.getParent();
                    if (parent2 != null) {
                        parent2.requestDisallowInterceptTouchEvent(false);
                    }
                }
                if (abs > abs2 && abs > ((float) this.touchSlop)) {
                    // Drags only when horizontal travel dominates and passes the slop; the span
                    // follows the finger by this event's delta.
                    float newScrollX = horizontalScrollable2.scrollX + (motionEvent.getX() - this.lastX);
                    float maxScroll = horizontalScrollable2.maxScroll;
                    // Clamps to [-maxScroll - margin, margin] with margin = |maxScroll| ×
                    // overScrollFactor: maxScroll 200, factor 0.1 and a value of -240 give -220.
                    horizontalScrollable2.scrollX = Math.max((-maxScroll) - (Math.abs(maxScroll) * horizontalScrollable2.overScrollFactor), Math.min(Math.abs(horizontalScrollable2.maxScroll) * horizontalScrollable2.overScrollFactor, newScrollX));
                    // Redraws on the next frame so the text shows the new offset.
                    textView.postInvalidateOnAnimation();
                }
                VelocityTracker obtain2 = this.velocityTracker;
                if (obtain2 != null) {
                    obtain2.addMovement(motionEvent);
                }
            }
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; both end the gesture and start a
            // fling, even for a span with maxScroll 0.
            if (actionMasked == 1 || actionMasked == 3) {
                HorizontalScrollable horizontalScrollable4 = this.scrollable;
                if (horizontalScrollable4 != null) {
                    VelocityTracker velocityTracker2 = this.velocityTracker;
                    if (velocityTracker2 != null) {
                        // Units of 1000 make the velocity pixels per second, capped at
                        // maxFlingVelocity.
                        velocityTracker2.computeCurrentVelocity(1000, this.maxFlingVelocity);
                    }
                    FlingState flingState3 = this.flingState;
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    int xVelocity = velocityTracker3 != null ? DimensionUtils2.toInt(velocityTracker3.getXVelocity()) : 0;
                    OverScroller overScroller = flingState3.scroller;
                    int startX = (int) horizontalScrollable4.scrollX;
                    float maxScroll = horizontalScrollable4.maxScroll;
                    // The fling settles within [-maxScroll, 0], tighter than the drag range, but
                    // may overshoot by the same margin before springing back.
                    overScroller.fling(startX, 0, xVelocity, 0, -(int) maxScroll, 0, 0, 0, (int) (Math.abs(maxScroll) * horizontalScrollable4.overScrollFactor), 0);
                    ValueAnimator valueAnimator2 = flingState3.animator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.cancel();
                    }
                    // Runs for as long as the fling needs; the listener drives the scroll position.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.setDuration(Long.MAX_VALUE);
                    animator.addUpdateListener(new FlingUpdateListener(flingState3, horizontalScrollable4, textView, 2));
                    animator.start();
                    // Stored so the next finger-down can cancel it.
                    flingState3.animator = animator;
                }
                // Dropping the span and recycling the tracker make the next gesture start clean;
                // moves without a new finger-down are ignored.
                this.scrollable = null;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                }
                this.velocityTracker = null;
            }
        }
        // Recorded after handling, so on the first move the delta is measured from the finger-down
        // position.
        this.lastX = motionEvent.getX();
        // The wrapped method always sees the event too and its result is returned, so taps on
        // action spans still work around scrolling.
        return this.delegate.onTouchEvent(textView, spannable, motionEvent);
    }
}
