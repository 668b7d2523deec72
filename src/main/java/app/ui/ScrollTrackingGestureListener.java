/*
 * Every down event resets the host's flag to false, and any later scroll in the same gesture sets
 * it to true. A drag therefore leaves it true and a plain tap leaves it false, while both
 * callbacks return the base class's result.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * 记录本次手势（按下之后）是否出现过滚动，写入 {@link PoiAnchorView2#slideInteraction}。
 * 自身不消费事件，手势判定交给 GestureListenerBase。
 */
public final class ScrollTrackingGestureListener extends GestureListenerBase {

    public final PoiAnchorView2 host;

    public ScrollTrackingGestureListener(PoiAnchorView2 host) {
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        host.slideInteraction = false;
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        host.slideInteraction = true;
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
