/*
 * Animator listener for a collapse of GameMixScrollView. At start it tells the view's
 * CollapsiblePanel that collapsing has begun. At end or cancel it sets scrollState to 3 and then
 * passes 3 to notifyStateChanged.
 */
package app.ui;

import android.animation.Animator;

public final class ScrollCollapseAnimatorListener implements Animator.AnimatorListener {
    public final GameMixScrollView owner;

    public ScrollCollapseAnimatorListener(GameMixScrollView gameMixScrollView) {
        this.owner = gameMixScrollView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        CollapsiblePanel collapsiblePanel = this.owner.collapsiblePanel;
        // The panel is optional, and without one the start is simply ignored.
        if (collapsiblePanel != null) {
            collapsiblePanel.onCollapseStart();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        // A cancel can leave scrollY anywhere, so it is snapped to getCollapseHeight() before the
        // state changes.
        gameMixScrollView.setScrollY(gameMixScrollView.getCollapseHeight());
        gameMixScrollView.scrollState = 3;
        gameMixScrollView.notifyStateChanged(3);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        gameMixScrollView.scrollState = 3;
        gameMixScrollView.notifyStateChanged(3);
    }
}
