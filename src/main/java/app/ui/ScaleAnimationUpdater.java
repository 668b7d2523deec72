/*
 * Frame listener that eases the header's left and right avatar views from a raised, enlarged pose
 * back to rest as the animation advances.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScaleAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final int offset;
    /**
     * The fraction is read from this stored animator, not from the one passed to
     * onAnimationUpdate.
     */
    public final GameHeaderView headerView;

    public ScaleAnimationUpdater(ValueAnimator valueAnimator, GameHeaderView gameHeaderView, int i) {
        this.animator = valueAnimator;
        this.headerView = gameHeaderView;
        this.offset = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Scale falls from about 1.1 at fraction 0 to 1.0 at fraction 1; at fraction 0.5 it is
        // about 1.05.
        float animatedFraction = 1.0f + (0.100000024f * (1.0f - this.animator.getAnimatedFraction()));
        AvatarView avatarView = this.headerView.leftView;
        // Either avatar may be null; each side is updated on its own.
        if (avatarView != null) {
            // Shifts up by offset at the start and reaches 0 at the end; with offset 20 and
            // fraction 0.5 it is -10.
            ViewUtils.setTranslationY(avatarView, -(((float) this.offset) * (1.0f - this.animator.getAnimatedFraction())));
            ViewUtils.setScaleX(avatarView, animatedFraction);
            ViewUtils.setScaleY(avatarView, animatedFraction);
        }
        AvatarView avatarView2 = this.headerView.rightView;
        if (avatarView2 != null) {
            ViewUtils.setTranslationY(avatarView2, -(((float) this.offset) * (1.0f - this.animator.getAnimatedFraction())));
            ViewUtils.setScaleX(avatarView2, animatedFraction);
            ViewUtils.setScaleY(avatarView2, animatedFraction);
        }
    }
}
