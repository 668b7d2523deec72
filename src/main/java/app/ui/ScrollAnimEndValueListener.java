/*
 * Animation end listener that reports a value fixed at construction to the swipe layout's current
 * scroll listener, if one is set, and leaves that listener in place.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimEndValueListener extends AnimationListenerBase {
    public final SwipeDismissLayout owner;
    /**
     * Reported boxed and unchanged, with no clamping.
     */
    public final float value;

    public ScrollAnimEndValueListener(SwipeDismissLayout swipeDismissLayout, float f) {
        super();
        this.owner = swipeDismissLayout;
        this.value = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Function1<Float, Unit> onScrollListener = this.owner.getOnScrollListener();
        if (onScrollListener != null) {
            onScrollListener.invoke(Float.valueOf(this.value));
        }
    }
}
