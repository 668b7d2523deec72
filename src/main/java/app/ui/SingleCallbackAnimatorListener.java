/*
 * Animator callback that invokes an optional no-argument function once an animation ends; a null
 * function leaves the end as a no-op.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingleCallbackAnimatorListener extends AnimationCallback3 {
    public final Function0<Unit> onEnd;

    public SingleCallbackAnimatorListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.onEnd != null) {
            this.onEnd.invoke();
        }
    }
}
