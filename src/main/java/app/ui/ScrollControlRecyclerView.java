/*
 * A RecyclerView variant with two switches, both true by default and changed through the
 * module-internal setters. scrollEnabled gates all touch interception and handling, and
 * canScrollHorizontally vetoes horizontal scroll checks in either direction.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class ScrollControlRecyclerView extends BaseScrollRecyclerView {
    public boolean scrollEnabled = true;
    public boolean canScrollHorizontally = true;

    public ScrollControlRecyclerView(Context context, AttributeSet attrs) throws NoSuchFieldException {
        super(context, attrs);
        // Mode 2 is OVER_SCROLL_NEVER, which removes edge glow at the ends.
        setOverScrollMode(2);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Both conditions must hold, so turning the switch off reports no horizontal scroll even
        // when content could move.
        return this.canScrollHorizontally && super.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // When disabled, touches are neither intercepted nor consumed, so they go to children or
        // back to the parent.
        return this.scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return this.scrollEnabled && super.onTouchEvent(e);
    }

    public final void setCanScrollHorizontally$im_sticker_impl_release(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    public final void setScrollEnabled$im_sticker_impl_release(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
