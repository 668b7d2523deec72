/*
 * Customizes scroll behavior with a fixed duration and a target offset of the span between left
 * and right plus a constant offset.
 */
package app.ui;

import android.content.Context;

public final class ScrollOffsetCalculator extends CommentBaseView {
    public final long scrollDuration;
    public final int offset;

    public ScrollOffsetCalculator(int offset, Context context) {
        super(context);
        this.scrollDuration = 300L;
        this.offset = offset;
    }

    @Override
    public final int calculateOffsetToFit(int left, int top, int right, int bottom, int viewHeight) {
        // top, bottom and viewHeight are ignored. For example, left=10, right=110 and offset=20
        // give (110-10)+20=120.
        return (right - left) + this.offset;
    }

    @Override
    public final int calculateScrollDuration(int dy) {
        // The duration is always 300, whatever the dy value.
        return (int) this.scrollDuration;
    }
}
