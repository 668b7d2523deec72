/*
 * Seven-slot variant of the dot indicator in which each end of the window tapers. The outermost
 * dot gets the inactive edge drawable and the next one a small-dot drawable, with plain dots
 * between them. updateDot lays out that taper for a jump, applyPadding repaints it after a slide,
 * and the move overrides reset the dot that becomes plain.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.widget.ImageView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;

public class SlideIndicator extends DotIndicatorBase {

    public final BottomBarView host4;
    public final DotAnimator slideAnimatorType = DotAnimator.SLIDE;
    public final int slideVisibleCount;
    public final int slideEdgeOffset;

    public SlideIndicator(BottomBarView bottomBarView) {
        super(bottomBarView);
        this.host4 = bottomBarView;
        // Seven slots with edgeOffset 2 keep the selection between window slots 2 and 4 while dots
        // remain hidden on the side it moves toward.
        this.slideVisibleCount = 7;
        this.slideEdgeOffset = 2;
    }

    @Override
    public DotAnimator getAnimatorType() {
        return slideAnimatorType;
    }

    @Override
    public float getItemWidth() {
        return pendingUpdate ? 0.17f : 0.6f;
    }

    @Override
    public int getActiveDrawable() {
        return pendingUpdate ? R.drawable.d1w : R.drawable.bce;
    }

    @Override
    public int getVisibleCount() {
        return slideVisibleCount;
    }

    @Override
    public final int getEdgeOffset() {
        return slideEdgeOffset;
    }

    @Override
    public void updateDot(int i) {
        if (i == this.host4.realPos || i < 0 || i >= this.host4.itemCount) {
            return;
        }
        int dotSize = 0;
        if (this.host4.itemCount <= getVisibleCount()) {
            this.host4.windowPos = i;
        } else {
            if (i < 0 || i >= 5) {
                BottomBarView bottomBarView = this.host4;
                // Middle range: the selection sits in slot 4 and the row scrolls by i-4 pitches.
                // For example, itemCount 12 and i 6 give an offset of 2*(dotSize+margin), and
                // window 2..8 is drawn as edge, small, plain 4 to 6, small, edge.
                if (i >= 0 && i <= bottomBarView.itemCount - 5) {
                    bottomBarView.windowPos = 4;
                    dotSize = (bottomBarView.getDotSize() + this.host4.getMargin()) * (i - 4);
                    for (int i2 = i - 2; i2 <= i + 2; i2++) {
                        resetDot(i2);
                    }
                    applySmallDot(i - 3);
                    applyDotDrawable(i - 4);
                    applySmallDot(i + 1);
                    applyDotDrawable(i + 2);
                } else {
                    BottomBarView bottomBarView2 = this.host4;
                    // End range: the window is pinned to the last seven dots. For example,
                    // itemCount 12 and i 10 scroll 5 pitches, put the selection in slot 5, make
                    // dot 5 the edge and dot 6 small, and reset dots 8 to 11.
                    if (i < bottomBarView2.itemCount && bottomBarView2.itemCount - 4 <= i) {
                        dotSize = (bottomBarView2.itemCount - getVisibleCount()) * (this.host4.getDotSize() + this.host4.getMargin());
                        this.host4.windowPos = i - (this.host4.itemCount - getVisibleCount());
                        for (int i3 = i - 2; i3 <= this.host4.itemCount - 1; i3++) {
                            resetDot(i3);
                        }
                        applySmallDot(this.host4.itemCount - getVisibleCount() + 1);
                        applyDotDrawable(this.host4.itemCount - getVisibleCount());
                    }
                }
            } else {
                // Start range (i below 5): there is no scroll, dots 0 to 4 are plain, dot 5 is
                // small and dot 6 is the edge.
                this.host4.windowPos = i;
                int i5 = 0;
                do {
                    resetDot(i5);
                } while (++i5 < 5);
                applySmallDot(5);
                applyDotDrawable(6);
            }
            // The translation sign follows layout direction, and a running scroll animation is
            // cancelled before every dot is moved to the new offset.
            this.host4.scrollOffset = !RtlUtils.isRtl(this.host4.getContext()) ? -dotSize : dotSize;
            AnimatorSet animatorSet = this.host4.scrollAnimator;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            BottomBarView bottomBarView3 = this.host4;
            ArrayList<ImageView> dotViews = bottomBarView3.dotViews;
            ArrayList<Unit> units = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(dotViews, 10));
            for (ImageView dotView : dotViews) {
                ViewUtils5.setViewTranslation(dotView, bottomBarView3.scrollOffset);
                units.add(Unit.INSTANCE);
            }
        }
        // Unlike the base class, only the old dot is faded out before the new one is faded in,
        // both instantly.
        fadeOutDot(this.host4.realPos, 0L);
        fadeInDot(i, 0L);
        this.host4.realPos = i;
    }

    @Override
    public void moveLeftDot() {
        super.moveLeftDot();
        // Dot leftBound+2 is the first plain slot of the window; after a slide it was the previous
        // small dot, so it is reset to plain. moveRightDot does the same with rightBound-2.
        resetDot(this.host4.getLeftBoundPos() + 2);
    }

    @Override
    public void moveRightDot() {
        super.moveRightDot();
        resetDot(this.host4.getRightBoundPos() - 2);
    }

    @Override
    public void applyPadding() {
        // When the window touches the start of the list, both leading dots are plain; otherwise
        // the bound dot gets the edge drawable and its neighbour the small drawable. The right end
        // mirrors this against getLastRealPos.
        if (this.host4.getLeftBoundPos() == 0) {
            resetDot(0);
            resetDot(1);
        } else {
            applyDotDrawable(this.host4.getLeftBoundPos());
            applySmallDot(this.host4.getLeftBoundPos() + 1);
        }
        if (this.host4.getRightBoundPos() == this.host4.getLastRealPos()) {
            resetDot(this.host4.getRightBoundPos());
            resetDot(this.host4.getRightBoundPos() - 1);
        } else {
            applyDotDrawable(this.host4.getRightBoundPos());
            applySmallDot(this.host4.getRightBoundPos() - 1);
        }
    }

    @Override
    public int getInactiveDrawable() {
        return pendingUpdate ? R.drawable.cxf : R.drawable.cxi;
    }

    public int getSmallDotDrawable() {
        return pendingUpdate ? R.drawable.cxe : R.drawable.cxg;
    }

    public void applySmallDot(int i) {
        // Out-of-range indexes are ignored; otherwise the dot is dimmed and given the small
        // drawable.
        if (i < 0 || i >= this.host4.dotViews.size()) {
            return;
        }
        ViewUtils5.setViewAlpha(ListProtector.get(this.host4.dotViews, i), getItemWidth());
        ListProtector.get(this.host4.dotViews, i).setImageResource(getSmallDotDrawable());
    }
}
