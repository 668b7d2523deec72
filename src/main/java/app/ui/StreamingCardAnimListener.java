/*
 * Animator listener that grows a container from startOffset by a fraction of distance while fading
 * it in. When the animation ends, it fixes the height at endOffset minus one, sets alpha to 1,
 * hides the card root's title and action views and clears the animating flag.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming.Top1OnlineStreamingCardRootAssem;

public final class StreamingCardAnimListener implements ValueAnimatorListener {
    public final int distance;
    public final ViewGroup container;
    public final int endOffset;
    public final Top1OnlineStreamingCardRootAssem cardRoot;
    public final int startOffset;

    public StreamingCardAnimListener(int startOffset, int i, ViewGroup viewGroup, int i2, Top1OnlineStreamingCardRootAssem top1OnlineStreamingCardRootAssem) {
        this.startOffset = startOffset;
        this.distance = i;
        this.container = viewGroup;
        this.endOffset = i2;
        this.cardRoot = top1OnlineStreamingCardRootAssem;
    }

    @Override
    public final void onAnimationUpdate(AnimatedFraction valueAnim) {
        float value = valueAnim.getValue();
        // Example: startOffset 40, distance 200 and value 0.75 set the height to 190; the int cast
        // truncates.
        ViewSizeUtils.setHeightNew(this.startOffset + ((int) (((float) this.distance) * value)), this.container);
        ViewHelper2.showView(this.container);
        // Alpha uses the same fraction as height, so the container goes from transparent at 0 to
        // opaque at 1.
        ViewUtils5.setAlpha(this.container, value);
    }

    @Override
    public final void onAnimationEnd(AnimatedFraction valueAnimator) {
        ViewUtils5.setAlpha(this.container, 1.0f);
        // The final height is a fixed value rather than wrap-content, so an endOffset of 500
        // leaves a height of 499.
        ViewSizeUtils.setHeightNew(this.endOffset - 1, this.container);
        ViewHelper2.hideView(this.cardRoot.titleView);
        ViewHelper2.hideView(this.cardRoot.actionView);
        // The animating flag is cleared only after the height and visibility changes are applied.
        this.cardRoot.setAnimating(false);
    }
}
