/*
 * Animation end listener that reports the final swipe position to the owner's scroll listener and
 * then removes that listener: 1 if the layout is opening, otherwise -1.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimEndFlipListener extends AnimationListenerBase {
    public final SwipeDismissLayout owner;

    public ScrollAnimEndFlipListener(SwipeDismissLayout swipeDismissLayout) {
        super();
        this.owner = swipeDismissLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SwipeDismissLayout swipeDismissLayout = this.owner;
        float f = swipeDismissLayout.opening ? 1.0f : -1.0f;
        Function1<Float, Unit> onScrollListener = swipeDismissLayout.getOnScrollListener();
        if (onScrollListener != null) {
            onScrollListener.invoke(Float.valueOf(f));
        }
        // Removed after the report, so later animation ends through this path notify nobody until
        // a new listener is set.
        this.owner.setOnScrollListener(null);
    }
}
