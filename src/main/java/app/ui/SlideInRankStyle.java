/*
 * Entrance style that swaps the top row for a right-hand card carrying the state's text. The card
 * is shown at zero alpha while three 250 ms linear animators run, and SlideInEndListener2,
 * attached to the second, restores the colours and starts the marquee. The root card is pinned to
 * the inner card's width, and an int animator runs from that width to the right card's width,
 * capped by a fixed-size parent.
 */
package app.ui;

import app.lambda.AnimatorUpdateListener267;

import android.animation.ValueAnimator;
import android.text.Layout;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

public final class SlideInRankStyle extends RankEntranceHolder {
    public SlideInRankStyle(final CardView cardView, final RankAnimationManager rankAnimationManager) {
        super(cardView, rankAnimationManager);
    }

    @Override
    public final void playAnimation(final RankEntranceState rankEntranceState, final RankEntranceState rankEntranceState2) {
        // Read at the start and applied to the inner card by SlideInEndListener2 once the second
        // animator ends.
        final int typeColor = this.manager.getTypeColor(rankEntranceState.rankDetail.rankInfo.type);
        final int width = this.innerCard.getWidth();
        RankEntranceHolder.setViewWidth(this.rootCard, width);
        this.innerCard.setCardBackgroundColor(this.manager.accentColor);
        this.rootCard.setCardBackgroundColor(this.manager.textColor);
        ViewUtils5.setVisibility(this.rightCard, 0);
        ViewUtils5.setAlpha(this.rightContainer, 0.0f);
        this.rightText.setText(rankEntranceState.text);
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setDuration(250L);
        ofFloat.addUpdateListener(new AnimatorUpdateListener267(this, 141));
        ofFloat.start();
        // Starts at 150 ms while the first animator is still running, and ends at 400 ms, 150 ms
        // after the width animator.
        final ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(new LinearInterpolator());
        ofFloat2.setDuration(250L);
        ofFloat2.setStartDelay(150L);
        ofFloat2.addUpdateListener(new AnimatorUpdateListener267(this, 49));
        ofFloat2.addListener(new SlideInEndListener2(this, typeColor, rankEntranceState));
        ofFloat2.start();
        // Measured after the text is set, so the target width fits this state's text.
        RankEntranceHolder.measureView(this.rightCard);
        final int measuredWidth = this.rightCard.getMeasuredWidth();
        this.topText.getWidth();
        final Layout layout = this.topText.getLayout();
        if (layout != null) {
            layout.getLineWidth(0);
        }
        FixedSizeFrameLayout rootCard;
        if (this.rootCard.getParent() instanceof FixedSizeFrameLayout) {
            rootCard = (FixedSizeFrameLayout)this.rootCard.getParent();
        }
        else {
            rootCard = null;
        }
        // A fixed-size parent caps the expanded width.
        int n = measuredWidth;
        if (rootCard != null) {
            n = measuredWidth;
            if (rootCard.getEnableFixedSize()) {
                final int width3 = rootCard.getWidth();
                n = measuredWidth;
                if (measuredWidth > width3) {
                    n = width3;
                }
            }
        }
        // Starts from the inner card's width, which the root card was set to above.
        final ValueAnimator ofInt = ValueAnimator.ofInt(new int[] { width, n });
        ofInt.setInterpolator(new LinearInterpolator());
        ofInt.setDuration(250L);
        ofInt.addUpdateListener(new AnimatorUpdateListener267(this, 59));
        ofInt.start();
    }
}
