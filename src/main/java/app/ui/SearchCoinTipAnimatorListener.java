/*
 * Restores the coin tip to its resting state when its animation sequence ends or is cancelled.
 * Both paths move the layout back to the saved translationY and set it INVISIBLE (4), so it still
 * holds its space. On cancel, the icon is also made visible at full alpha when icon animation was
 * used, since a cancelled run can leave it faded. Under the feature switch, both static animator
 * references in SearchCoinTipAnimator are dropped.
 */
package app.ui;

import android.animation.Animator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class SearchCoinTipAnimatorListener implements Animator.AnimatorListener {

    public final LinearLayout layout;
    public final float layoutTranslationY;
    public final LinearLayout cancelLayout;
    public final float resetTranslationY;
    public final boolean hasIcon;
    public final ImageView iconView;

    public SearchCoinTipAnimatorListener(LinearLayout layout, float translationY, LinearLayout cancelLayout, float resetTranslationY, boolean hasIcon, TuxIconView iconView) {
        this.layout = layout;
        this.layoutTranslationY = translationY;
        this.cancelLayout = cancelLayout;
        this.resetTranslationY = resetTranslationY;
        this.hasIcon = hasIcon;
        this.iconView = iconView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Uses the cancel-specific layout and translationY, which SearchCoinTipAnimator passes as
        // the same tip layout and start value.
        ViewUtils2.setTranslationY(this.cancelLayout, this.resetTranslationY);
        ViewUtils2.setVisibility(4, this.cancelLayout);
        if (this.hasIcon) {
            ViewUtils2.setImageVisibility(0, this.iconView);
            ViewUtils2.setAlpha(this.iconView, 1.0f);
        }
        if (FeatureSwitchUtils.isEnabled()) {
            SearchCoinTipAnimator.showAnimatorSet = null;
            SearchCoinTipAnimator.hideAnimatorSet = null;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On normal end the icon is not touched here, because the sequence's final fade-in already
        // returns it to alpha 1.
        ViewUtils2.setTranslationY(this.layout, this.layoutTranslationY);
        ViewUtils2.setVisibility(4, this.layout);
        if (FeatureSwitchUtils.isEnabled()) {
            SearchCoinTipAnimator.showAnimatorSet = null;
            SearchCoinTipAnimator.hideAnimatorSet = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
