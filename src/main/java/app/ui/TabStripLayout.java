/*
 * Horizontal container of tab views that also paints the selected-tab indicator drawable owned by
 * the tab layout. The bounds of the selected child, from TabIndicatorBounds, set the drawable's
 * left and right edges, and draw then pins it to the strip's bottom edge. A tab switch either
 * snaps those bounds or runs a 0-to-1 animator that blends the old and new child's bounds each
 * frame, and each layout pass retargets a running animation. Measuring also caps the widths of
 * later tabs and sets the layout's pendingScrollUpdate flag.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public final class TabStripLayout extends LinearLayout {
    public ValueAnimator indicatorAnimator;
    public float selectionOffset;
    public final ExploreTabLayout tabLayout;
    /**
     * -1 means no tab is selected yet; getChildAt(-1) then returns null, so the indicator
     * collapses.
     */
    public int selectedPosition = -1;

    private final int getFirstChildWidth() {
        return getChildAt(0).getMeasuredWidth();
    }

    /**
     * Width cap for every tab but the first: -1 with no children and the first tab's width with
     * one. With two tabs it is 70% of the screen width left after the first tab and 78dp; with
     * three or more it is that space minus 94dp, divided by 1.5. Example at 3 px per dp, screen
     * 1080 and first tab 200: two tabs give about 452, three give about 399.
     */
    private final int getSupportChildMaxWidth() {
        int childCount = getChildCount();
        if (childCount != 0) {
            return childCount != 1 ? childCount != 2 ? DimenUtils3.roundFloat((this.tabLayout.screenWidth - getFirstChildWidth() - DpConverter.dpToPx((Number) 94)) / 1.5f) : DimenUtils3.roundDouble((this.tabLayout.screenWidth - getFirstChildWidth() - DpConverter.dpToPx((Number) 78)) * 0.7d) : getFirstChildWidth();
        }
        return -1;
    }

    public TabStripLayout(ExploreTabLayout tabLayout2, Context context) {
        super(context);
        this.tabLayout = tabLayout2;
        new Paint();
        setWillNotDraw(false);
    }

    public final float getSelectionOffset() {
        return this.selectionOffset;
    }

    public final void setSelectionOffset(float f) {
        this.selectionOffset = f;
    }

    /**
     * Only the height counts here, because draw later moves the bounds to the strip's bottom edge
     * using the bounds' height.
     */
    public final void setSelectedIndicatorHeight(int i) {
        Rect bounds = this.tabLayout.getTabSelectedIndicator().getBounds();
        this.tabLayout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * Snaps the indicator to the layout's selected tab and adopts that as the strip's position;
     * only left and right change. Nothing moves while the layout has no tab index state, whose
     * index serves as the side inset.
     */
    public final void updateIndicator() {
        View childAt = getChildAt(this.selectedPosition = this.tabLayout.getSelectedTabPosition());
        ExploreTabLayout tabLayout2 = this.tabLayout;
        TabIndexState tabIndexState = tabLayout2.tabIndexState;
        if (tabIndexState != null) {
            Drawable tabSelectedIndicator = tabLayout2.getTabSelectedIndicator();
            RectF computeIndicatorBounds = TabIndicatorBounds.computeIndicatorBounds(tabLayout2, childAt, tabIndexState.index);
            tabSelectedIndicator.setBounds((int) computeIndicatorBounds.left, tabSelectedIndicator.getBounds().top, (int) computeIndicatorBounds.right, tabSelectedIndicator.getBounds().bottom);
        }
    }

    /**
     * Blends left and right linearly by fraction f from view toward view2. Example: f 0.25 from
     * 100..200 toward 300..420 gives 150..255, truncated to int. A missing or zero-width start
     * view sets both edges to -1, a zero width that draw skips.
     */
    public final void interpolateIndicator(View view, View view2, float f) {
        if (view == null || view.getWidth() <= 0) {
            this.tabLayout.getTabSelectedIndicator().setBounds(-1, this.tabLayout.getTabSelectedIndicator().getBounds().top, -1, this.tabLayout.getTabSelectedIndicator().getBounds().bottom);
        } else {
            ExploreTabLayout tabLayout2 = this.tabLayout;
            TabIndexState tabIndexState = tabLayout2.tabIndexState;
            if (tabIndexState != null) {
                Drawable tabSelectedIndicator = tabLayout2.getTabSelectedIndicator();
                int index = tabIndexState.index;
                RectF computeIndicatorBounds = TabIndicatorBounds.computeIndicatorBounds(tabLayout2, view, index);
                RectF computeIndicatorBounds2 = TabIndicatorBounds.computeIndicatorBounds(tabLayout2, view2, tabIndexState.index);
                float f2 = computeIndicatorBounds.left;
                float f3 = computeIndicatorBounds2.left;
                float f4 = 1.0f - f;
                tabSelectedIndicator.setBounds((int) ((f3 * f) + (f2 * f4)), tabSelectedIndicator.getBounds().top, (int) ((f4 * computeIndicatorBounds.right) + (computeIndicatorBounds2.right * f)), tabSelectedIndicator.getBounds().bottom);
            }
        }
        postInvalidateOnAnimation();
    }

    /**
     * With z true, starts a new eased animator of i2 ms from the current selected child to child
     * i. With z false, it keeps the existing animator's timing but swaps its update listener, so
     * the animation now blends toward child i. A missing target child snaps the indicator instead.
     */
    public final void animateIndicatorToPosition(boolean z, int i, int i2) {
        View childAt = getChildAt(this.selectedPosition);
        View childAt2 = getChildAt(i);
        if (childAt2 == null) {
            updateIndicator();
            return;
        }
        // Both children are captured now, so a later change to selectedPosition does not alter
        // this animation's endpoints.
        ValueAnimator.AnimatorUpdateListener listener = animation -> interpolateIndicator(childAt, childAt2, animation.getAnimatedFraction());
        if (z) {
            ValueAnimator animator = new ValueAnimator();
            this.indicatorAnimator = animator;
            animator.setInterpolator(new EaseInterpolator());
            animator.setDuration(i2);
            animator.setFloatValues(0.0f, 1.0f);
            animator.addUpdateListener(listener);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The position and offset are committed only at the end, so onLayout keeps
                    // retargeting while the animation runs.
                    selectedPosition = i;
                    selectionOffset = 0.0f;
                }
            });
            animator.start();
            return;
        }
        // If no animator was ever created, this branch does nothing and the indicator stays where
        // it is.
        ValueAnimator valueAnimator = this.indicatorAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = this.indicatorAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.addUpdateListener(listener);
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int i) {
        super.onRtlPropertiesChanged(i);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds of negative height fall back to the drawable's intrinsic height. Example: a strip
        // 120 px tall with height 6 gives top 114 and bottom 120.
        int height = this.tabLayout.getTabSelectedIndicator().getBounds().height();
        if (height < 0) {
            height = this.tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }
        int height2 = getHeight() - height;
        int height3 = getHeight();
        // A zero width, from an empty rect or the -1 collapse, skips drawing; painting before
        // super.draw puts the indicator beneath the tab views.
        if (this.tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = this.tabLayout.getTabSelectedIndicator().getBounds();
            this.tabLayout.getTabSelectedIndicator().setBounds(bounds.left, height2, bounds.right, height3);
            this.tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // When the layout asks for a repopulate, each child gets fresh params from
        // createTabLayoutParams with centre gravity (17) before measuring, and clearing the flag
        // makes this run once per request.
        if (this.tabLayout.needsPopulate) {
            IndexIterator iterator = MathUtils.until(0, getChildCount()).iterator();
            while (iterator.hasNext) {
                int i3 = iterator.nextInt();
                LinearLayout.LayoutParams layoutParams = ExploreTabLayout.createTabLayoutParams(i3);
                layoutParams.gravity = 17;
                ViewUtils2.setLayoutParams(getChildAt(i3), layoutParams);
            }
            this.tabLayout.needsPopulate = false;
        }
        super.onMeasure(i, i2);
        // Every tab after the first is capped to the supported width.
        if (getChildCount() >= 2) {
            int supportChildMaxWidth = getSupportChildMaxWidth();
            IndexIterator iterator2 = MathUtils.until(1, getChildCount()).iterator();
            while (iterator2.hasNext) {
                View childAt = getChildAt(iterator2.nextInt());
                // Writing the cap into the layout width and measuring again is what applies it;
                // the fixed width then stays until the params are replaced.
                childAt.getLayoutParams().width = Math.min(childAt.getMeasuredWidth(), supportChildMaxWidth);
            }
            super.onMeasure(i, i2);
        }
        // Example at 3 px per dp with a measured width of 1080: 1080 - 24 - 120 = 936.
        int thresholdWidth = (getMeasuredWidth() - DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 8))) - DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 40));
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int i6 = 0;
        IndexIterator iterator3 = MathUtils.until(0, childCount).iterator();
        while (iterator3.hasNext) {
            i6 += getChildAt(iterator3.nextInt()).getMeasuredWidth();
        }
        ExploreTabLayout tabLayout2 = this.tabLayout;
        // True when the threshold exceeds the screen width minus 40dp, 8dp and the start and end
        // margins.
        tabLayout2.pendingScrollUpdate = thresholdWidth > tabLayout2.screenWidth - DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 40)) - DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 8)) - DimenUtils3.roundFloat(DpConverter.dpToPx(TabBarDimens.startMarginDp)) - DimenUtils3.roundFloat(DpConverter.dpToPx(TabBarDimens.endMarginDp));
        ExploreDebugHolder.log(3, "explore_tab_bar", "compute onChildMeasure screenWidth: " + this.tabLayout.screenWidth + ", excludeFirstTabByPassScreenWidth: " + this.tabLayout.pendingScrollUpdate + ", widthSum " + i6);
        // Tabs whose widths sum below the threshold need no further adjustment.
        if (thresholdWidth > i6) {
            ExploreDebugHolder.log(3, "explore_tab_bar", "compute onChildMeasure thresholdWidthForTabScrollable > widthSum no need adjust");
            return;
        }
        View.MeasureSpec.getMode(i);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        ExploreDebugHolder.log(3, "explore_tab_bar", "onLayout");
        ValueAnimator valueAnimator = this.indicatorAnimator;
        // With no running animation the indicator snaps. Otherwise the animation is retargeted at
        // the selected tab so it ends on the child's new position, and the -1 duration goes unused
        // on that path.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            updateIndicator();
        } else {
            animateIndicatorToPosition(false, this.tabLayout.getSelectedTabPosition(), -1);
        }
    }
}
