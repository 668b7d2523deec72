/*
 * Reacts to the second-line reveal animation. At start it hides the given text view and flow
 * layout. At end it switches the anchor's second line to wrap-content height, marks it revealed
 * and runs the anchor's reveal callback when one is set.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondLineAnimatorListener implements Animator.AnimatorListener {
    public final TagFlowLayout flowLayout;
    public final TuxTextView textView;
    public final AdAnchorView anchorView;

    public SecondLineAnimatorListener(TuxTextView textView,
                                      TagFlowLayout flowLayout,
                                      AdAnchorView anchorView) {
        this.textView = textView;
        this.flowLayout = flowLayout;
        this.anchorView = anchorView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled reveal still ends in the
     * revealed state.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        // WRAP_CONTENT replaces the last pixel height set by the animation, letting the line
        // follow its content from now on.
        anchorView.setSecondLineHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorView.secondLineRevealed = true;
        Function0<Unit> callback = anchorView.revealCallback;
        // With no callback set, the reveal finishes silently.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewVisibilityUtils.hide(textView);
        ViewVisibilityUtils.hide(flowLayout);
    }
}
