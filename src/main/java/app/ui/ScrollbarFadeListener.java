/*
 * Maps the fade animator's value, 0 to 1, onto alpha 0 to 255 for horizontalThumb and
 * horizontalTrackDrawable, then invalidates the list so it redraws. Example: 0.5 gives 127, since
 * the cast truncates 127.5.
 */
package app.ui;

import android.animation.ValueAnimator;

/**
 * Fades the scroll thumb and its track with the animated value.
 */
public final class ScrollbarFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerFastScroller scroller;

    public ScrollbarFadeListener(RecyclerFastScroller scrollbar) {
        this.scroller = scrollbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int alpha = (int) (255 * ((float) animation.getAnimatedValue()));
        scroller.horizontalThumb.setAlpha(alpha);
        scroller.horizontalTrackDrawable.setAlpha(alpha);
        scroller.recyclerView.invalidate();
    }
}
