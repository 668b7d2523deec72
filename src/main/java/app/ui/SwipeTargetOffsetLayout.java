/*
 * Layout that pins its top edge to a stored target offset and reapplies that offset after every
 * layout pass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeTargetOffsetLayout extends BaseAnchorView {


    public int targetOffset;

    public SwipeTargetOffsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setTargetOffset(targetOffset);
    }

    public void setTargetOffset(int targetOffset) {
        this.targetOffset = targetOffset;
        // The view moves by the difference between target and current top; for example, target 100
        // with top 40 shifts it down 60.
        int targetTop = targetOffset - getTop();
        if (targetTop != 0) {
            offsetTopAndBottom(targetTop);
        }
    }
}
