/*
 * Text view that tracks which PressableSpan a touch began on and keeps its pressed flag in step
 * with the gesture. The inherited touch handling always runs first; failures are reported and its
 * result is ignored. findSpanAt maps a touch to a character offset and returns the span covering
 * it. onTouchEvent uses it to mark and remember a span on down, clear it once a move leaves it,
 * clear it on up only when released over the same span, and clear it on any cancel. Only a down on
 * a span and an up on that same span return true.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SpanTouchTextView extends ExpandableTextView3 {
    /**
     * Span marked pressed by the current gesture, or null.
     */
    public PressableSpan pressedSpan;

    public SpanTouchTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Returns null for non-spanned text, a missing layout, or a point with no span.
     */
    public final PressableSpan findSpanAt(MotionEvent motionEvent) {
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        Spanned spanned = (Spanned) text;
        if (spanned == null) {
            return null;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int totalPaddingLeft = (x - getTotalPaddingLeft()) + getScrollX();
        int totalPaddingTop = (y - getTotalPaddingTop()) + getScrollY();
        Layout layout = getLayout();
        int offsetForHorizontal;
        try {
            // A layout that is not built yet, or a failed offset lookup, yields no span.
            offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, layout.getLineForVertical(totalPaddingTop), totalPaddingLeft);
        } catch (Exception unused) {
            return null;
        }
        PressableSpan[] pressableSpanArr = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, PressableSpan.class);
        // Inclusive check on the first span only: a span over 5..9 matches offsets 5 through 9.
        if (pressableSpanArr.length != 0 && offsetForHorizontal >= spanned.getSpanStart(pressableSpanArr[0]) && offsetForHorizontal <= spanned.getSpanEnd(pressableSpanArr[0])) {
            return pressableSpanArr[0];
        }
        return null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // Runs for every action, but its return value never decides the result.
            super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            ErrorReporter5.report(e);
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                // Released off the pressed span, or with none pressed: the flag is kept and the
                // event is not claimed.
                if (this.pressedSpan == null || this.pressedSpan != findSpanAt(motionEvent)) {
                    return false;
                }
                if (this.pressedSpan != null) {
                    this.pressedSpan.pressed = false;
                }
                this.pressedSpan = null;
                invalidate();
                return true;
            } else if (action == 2) {
                // Leaving the pressed span mid-gesture clears its highlight; moves are never
                // claimed.
                if (this.pressedSpan != null && this.pressedSpan != findSpanAt(motionEvent)) {
                    if (this.pressedSpan != null) {
                        this.pressedSpan.pressed = false;
                    }
                    this.pressedSpan = null;
                    invalidate();
                }
                return false;
            } else if (action != 3) {
                return false;
            } else {
                if (this.pressedSpan != null) {
                    this.pressedSpan.pressed = false;
                    this.pressedSpan = null;
                    invalidate();
                }
                return false;
            }
        } else {
            // A down on a span marks it pressed and claims the gesture so later events arrive
            // here.
            PressableSpan findSpanAt = findSpanAt(motionEvent);
            if (findSpanAt != null) {
                findSpanAt.pressed = true;
                this.pressedSpan = findSpanAt;
                invalidate();
                return true;
            }
            return false;
        }
    }
}
