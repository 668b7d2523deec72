/*
 * Animator listener for any BasePanelScene. When the animation ends, it asks the scene's current
 * presenter to report its session if one is set. The start callback does nothing.
 */
package app.ui;

import android.animation.Animator;

public final class SlotAnimEndListener extends AnimatorEndAdapter {
    public final BasePanelScene<EditorPanel, Object> holder;

    @Override
    public final void onAnimationEnd(Animator animator) {
        EditorPanel alphaWrapper = this.holder.presenter;
        if (alphaWrapper != null) {
            alphaWrapper.reportSession();
        }
    }

    public SlotAnimEndListener(BasePanelScene<EditorPanel, Object> holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
    }
}
