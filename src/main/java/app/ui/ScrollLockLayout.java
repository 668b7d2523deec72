/*
 * Swipe view pager whose touch handling can be switched off: when scrollable is false, every touch
 * event is reported as consumed and never reaches the pager or its children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class ScrollLockLayout extends BaseSwipeViewPager {
    public boolean scrollable = true;

    public ScrollLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollable(boolean value) {
        scrollable = value;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.dispatchTouchEvent(ev);
        }
        else {
            return true;
        }
    }
}
