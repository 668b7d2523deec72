/*
 * Animation end listener that reports position 0 to the swipe layout's current scroll listener, if
 * any, and leaves it set.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimEndResetListener extends AnimationListenerBase {
    public final SwipeDismissLayout owner;

    public ScrollAnimEndResetListener(SwipeDismissLayout swipeDismissLayout) {
        super();
        this.owner = swipeDismissLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is read when the animation ends, so one swapped in mid-animation is the one
        // notified.
        Function1<Float, Unit> onScrollListener = this.owner.getOnScrollListener();
        if (onScrollListener != null) {
            onScrollListener.invoke(Float.valueOf(0.0f));
        }
    }
}
