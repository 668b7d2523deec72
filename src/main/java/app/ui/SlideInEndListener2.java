/*
 * Ends SlideInRankStyle's entrance when its 0-to-1 animator finishes: it restores colours and
 * alpha, shows any queued next state, and hands over to a marquee that ends showing.
 */
package app.ui;

import android.animation.Animator;

public final class SlideInEndListener2 extends AnimatorListenerStub {
    public final SlideInRankStyle owner;
    public final int color;
    public final RankEntranceState state;

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // 8 is View.GONE's value; the top container returns to full alpha.
        ViewUtils5.setVisibility(this.owner.rightCard, 8);
        ViewUtils5.setAlpha(this.owner.topContainer, 1.0f);
        this.owner.innerCard.setCardBackgroundColor(this.color);
        this.owner.rootCard.setCardBackgroundColor(this.owner.manager.accentColor);
        // A null nextInfo leaves the top row's text and icon as they were.
        final RankEntranceState nextInfo = this.owner.manager.nextInfo;
        if (nextInfo != null) {
            this.owner.topText.setText(nextInfo.text);
            RankEntranceHolder.applyRankIcon(this.owner, this.owner.topIcon, nextInfo, false, false, 12);
        }
        this.owner.resetState();
        // Showing stays set while the marquee runs; MarqueeStopCallback clears it for whatever
        // index arrives.
        this.owner.startMarquee(AnimationMode4.RESET, this.owner.topText, this.state.text, -1L, new MarqueeStopCallback(this.owner), false);
    }

    public SlideInEndListener2(final SlideInRankStyle owner, final int color, final RankEntranceState state) {
        this.owner = owner;
        this.color = color;
        this.state = state;
    }
}
