/*
 * ConstraintLayout capped at 150dp wide and 40dp tall. It asks its parent not to intercept touches
 * at the start of each press, and it adds view ids to NullPointerExceptions raised while insets
 * are dispatched.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SizeLimitedConstraintLayout extends ConstraintLayout {
    // Not usable; always throws.
    public SizeLimitedConstraintLayout() {
        super(null);
        throw null;
    }

    public SizeLimitedConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        try {
            return super.dispatchApplyWindowInsets(windowInsets);
        } catch (NullPointerException e) {
            String idsStr = ViewIdUtils.dump(this);
            ExceptionFormatter.attach(e, new Exception(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("current view ids: ").append(idsStr))));
            throw e;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so at the start of each gesture the parent is told to stop
        // intercepting, leaving the rest of the gesture to this view.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = (int) DisplayUtils.dpToPx(150.0f);
        // Only sizes above the cap change. AT_MOST (Integer.MIN_VALUE) stays AT_MOST at the cap,
        // and any other mode becomes EXACTLY (1073741824). For example, if dpToPx gives 300, an
        // EXACTLY 500px spec becomes EXACTLY 300px.
        if (maxWidth > 0 && View.MeasureSpec.getSize(widthSpec) > maxWidth) {
            if (View.MeasureSpec.getMode(widthSpec) == Integer.MIN_VALUE) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, 1073741824);
            }
        }

        int maxHeight = (int) DisplayUtils.dpToPx((float) 40);
        // Height gets the same clamp with a 40dp cap.
        if (maxHeight > 0 && View.MeasureSpec.getSize(heightSpec) > maxHeight) {
            if (View.MeasureSpec.getMode(heightSpec) == Integer.MIN_VALUE) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
