/*
 * Animator listener for an expand of GameMixScrollView. At start it tells the view's
 * CollapsiblePanel that expanding has begun. At end or cancel it sets scrollState to 1 and then
 * passes 1 to notifyStateChanged.
 */
package app.ui;

import android.animation.Animator;

public final class ScrollExpandAnimatorListener implements Animator.AnimatorListener {
    public final GameMixScrollView owner;

    public ScrollExpandAnimatorListener(GameMixScrollView gameMixScrollView) {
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
            collapsiblePanel.onExpandStart();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        // A cancel can leave scrollY anywhere, so it is snapped to getExpandHeight() before the
        // state changes.
        gameMixScrollView.setScrollY(gameMixScrollView.getExpandHeight());
        gameMixScrollView.scrollState = 1;
        gameMixScrollView.notifyStateChanged(1);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        gameMixScrollView.scrollState = 1;
        gameMixScrollView.notifyStateChanged(1);
    }
}
