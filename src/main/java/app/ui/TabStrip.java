/*
 * Lays out the tab item views in a row and draws an optional bottom divider and the layout's
 * selected-indicator Drawable behind them. The indicator's left and right come from
 * TabIndicatorBounds2.computeBounds on the selected child, or are blended between two children by
 * updateIndicatorOffset while a ValueAnimator runs. draw sets the vertical position, anchoring the
 * indicator to the bottom edge. onMeasure resets child params when the layout asks, then, under an
 * exact width, either spreads spare width over narrow tabs or, in icon mode, sizes tabs so part of
 * a tab shows at the edge.
 */
package app.ui;

import app.shared.IndicatorUpdateListener;
import app.shared.SelectedPositionListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

// TabStrip: the row holding the tab views, drawing the divider and the selection indicator.
public final class TabStrip extends LinearLayout {
    public final AutoCutTabLayout tabLayout;
    /**
     * -1 until updateIndicatorPosition copies the layout's selection; animateIndicator uses it as
     * the start tab.
     */
    public int selectedPosition = -1;
    public float selectionOffset;
    public final Paint paint = new Paint();
    public ValueAnimator animator;

    public TabStrip(AutoCutTabLayout autoCutTabLayout, Context context) {
        super(context);
        this.tabLayout = autoCutTabLayout;
        // ViewGroups skip drawing by default; this makes draw run so the divider and indicator are
        // painted.
        setWillNotDraw(false);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final float getSelectionOffset() {
        return this.selectionOffset;
    }

    public final void setSelectionOffset(float f) {
        this.selectionOffset = f;
    }

    public final void setSelectedIndicatorHeight(int i) {
        Drawable tabSelectedIndicator = this.tabLayout.getTabSelectedIndicator();
        Rect bounds = tabSelectedIndicator.getBounds();
        // Sets top 0 and bottom i, so the bounds height becomes i; draw later reads this height to
        // place the indicator.
        this.tabLayout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }

    public final void updateIndicatorPosition() {
        int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
        this.selectedPosition = selectedTabPosition;
        View childAt = getChildAt(selectedTabPosition);
        IndexHolder2 indexHolder2 = this.tabLayout.indexHolder;
        // Without an index holder the indicator bounds are left unchanged.
        if (indexHolder2 != null) {
            Drawable tabSelectedIndicator = this.tabLayout.getTabSelectedIndicator();
            RectF computeBounds = TabIndicatorBounds2.computeBounds(this.tabLayout, childAt, indexHolder2.index);
            // Only left and right change; top and bottom are kept for draw to place.
            tabSelectedIndicator.setBounds((int) computeBounds.left, tabSelectedIndicator.getBounds().top, (int) computeBounds.right, tabSelectedIndicator.getBounds().bottom);
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // With no running animation the indicator snaps to the selected tab; during one, the
        // animator is rebound to the current child views, since layout may have moved them.
        if (!(this.animator != null) || !this.animator.isRunning()) {
            updateIndicatorPosition();
            return;
        }
        animateIndicator(false, this.tabLayout.getSelectedTabPosition(), -1);
    }

    public final void updateIndicatorOffset(View view, View view2, float f) {
        // A missing or zero-width start view parks the indicator at -1..-1, a zero width that draw
        // skips.
        if (view == null || view.getWidth() <= 0) {
            this.tabLayout.getTabSelectedIndicator().setBounds(-1, this.tabLayout.getTabSelectedIndicator().getBounds().top, -1, this.tabLayout.getTabSelectedIndicator().getBounds().bottom);
        } else {
            IndexHolder2 indexHolder2 = this.tabLayout.indexHolder;
            if (indexHolder2 != null) {
                Drawable tabSelectedIndicator = this.tabLayout.getTabSelectedIndicator();
                RectF computeBounds = TabIndicatorBounds2.computeBounds(this.tabLayout, view, indexHolder2.index);
                RectF computeBounds2 = TabIndicatorBounds2.computeBounds(this.tabLayout, view2, indexHolder2.index);
                // Linear blend by fraction f: lefts of 0 and 200 at f = 0.25 give 0 * 0.75 + 200 *
                // 0.25 = 50.
                float f3 = 1.0f - f;
                tabSelectedIndicator.setBounds((int) ((computeBounds.left * f3) + (computeBounds2.left * f)), tabSelectedIndicator.getBounds().top, (int) ((f3 * computeBounds.right) + (f * computeBounds2.right)), tabSelectedIndicator.getBounds().bottom);
            }
        }
        postInvalidateOnAnimation();
    }

    public final void animateIndicator(boolean z, int i, int i2) {
        View childAt = getChildAt(this.selectedPosition);
        View childAt2 = getChildAt(i);
        // With no child at the target index the indicator snaps instead of animating.
        if (childAt2 == null) {
            updateIndicatorPosition();
            return;
        }
        IndicatorUpdateListener indicatorUpdateListener = new IndicatorUpdateListener(this, childAt, childAt2, 3);
        // true starts a new 0-to-1 animator lasting i2 ms, with a listener for the target position
        // i.
        if (z) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.animator = valueAnimator;
            valueAnimator.setInterpolator(Interpolators.defaultInterpolator);
            valueAnimator.setDuration(i2);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(indicatorUpdateListener);
            valueAnimator.addListener(new SelectedPositionListener(this, i, 3));
            valueAnimator.start();
            return;
        }
        // false creates nothing: an existing animator's update listeners are replaced with one for
        // the current children, and without an animator nothing happens.
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(indicatorUpdateListener);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Set by Tab3.setText; each child gets WRAP_CONTENT width, MATCH_PARENT height and
        // centered gravity, then the flag is cleared.
        if (this.tabLayout.pendingMeasure) {
            Iterator it = ((Iterable) MathUtils4.range(0, getChildCount())).iterator();
            while (it.hasNext()) {
                int nextInt = ((IntIterator) it).nextInt();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                layoutParams.gravity = 17;
                ViewUtils.setLinearLayoutParams(getChildAt(nextInt), layoutParams);
            }
            this.tabLayout.pendingMeasure = false;
        }
        super.onMeasure(i, i2);
        // The width redistribution below runs only under an EXACTLY width spec.
        if (View.MeasureSpec.getMode(i) != 1073741824) {
            return;
        }
        AutoCutTabLayout autoCutTabLayout = this.tabLayout;
        // Style 1 in text mode keeps each tab's natural width.
        if (autoCutTabLayout.style == 1 && autoCutTabLayout.tabMode == 0) {
            return;
        }
        // width available to the tabs after 16dp padding on each side
        int pixels = getMeasuredWidth() - (DimensionUtils.toPixels(DpConverter.dpToFloat(16)) * 2);
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int tabsWidth;
        if (this.tabLayout.tabMode == 1) {
            // Icon mode assumes 48dp per tab instead of reading measured widths.
            tabsWidth = DimensionUtils.toPixels(DpConverter.dpToFloat(48)) * childCount;
        } else {
            Iterator it2 = ((Iterable) MathUtils4.range(0, childCount)).iterator();
            tabsWidth = 0;
            while (it2.hasNext()) {
                tabsWidth += getChildAt(((IntIterator) it2).nextInt()).getMeasuredWidth();
            }
        }
        // Free width left after the tabs; a negative value means they overflow.
        int i3 = pixels - tabsWidth;
        if (i3 < 0) {
            if (this.tabLayout.tabMode == 1) {
                // Counts 48dp slots that fit, less half a slot. If the width minus the 16dp term
                // is 984 px and a slot is 100 px, fitCount = (int)(9.84 - 0.5) = 9 and each tab
                // gets (int)(984 / 9.5) = 103 px, so nine and a half tabs fill the width.
                int fitCount = (int) ((getMeasuredWidth() - DpConverter.dpToFloat(16)) / DimensionUtils.toPixels(DpConverter.dpToFloat(48)) - 0.5);
                int width = (int) ((getMeasuredWidth() - DimensionUtils.toPixels(DpConverter.dpToFloat(16))) / (fitCount + 0.5));
                Iterator it3 = ((Iterable) MathUtils4.range(0, getChildCount())).iterator();
                while (it3.hasNext()) {
                    getChildAt(((IntIterator) it3).nextInt()).getLayoutParams().width = width;
                }
                // Remeasures with an UNSPECIFIED width so the row can grow past its parent and
                // scroll.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, 0), i2);
            }
            // Overflowing text tabs keep their measured widths.
            return;
        }
        // Only tabs narrower than an equal share of the width receive extra space.
        int i4 = pixels / childCount;
        IntRange3 range = MathUtils4.range(0, childCount);
        ArrayList arrayList = new ArrayList();
        for (Object next : range) {
            if (getChildAt(((Number) next).intValue()).getMeasuredWidth() < i4) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        // spread the free space over the narrower tabs, the remainder one pixel each
        int size = i3 / arrayList.size();
        int size2 = i3 - (arrayList.size() * size);
        for (final Object obj : arrayList) {
            View childAt = getChildAt(((Number) obj).intValue());
            boolean z2 = size2 > 0;
            if (z2) {
                size2--;
            }
            // Widths go into layout params, so the final super.onMeasure applies them.
            childAt.getLayoutParams().width = (z2 ? 1 : 0) + size + childAt.getMeasuredWidth();
        }
        super.onMeasure(i, i2);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // Painted before the indicator and the children, so both draw over the divider line.
        if (this.tabLayout.showDivider) {
            this.paint.setColor(this.tabLayout.dividerColor);
            canvas.drawLine(0.0f, getHeight() - 1.0f, (float) getWidth() + getPaddingLeft() + getPaddingRight(), getHeight(), this.paint);
        }
        int height = this.tabLayout.getTabSelectedIndicator().getBounds().height();
        // A negative bounds height falls back to the drawable's intrinsic height.
        if (height < 0) {
            height = this.tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }
        // Indicator spans from height minus its thickness to the bottom: a 100 px strip with a 6
        // px indicator uses 94..100.
        int height2 = getHeight() - height;
        int height3 = getHeight();
        // Zero or negative width, as set when parked at -1..-1, skips the indicator.
        if (this.tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = this.tabLayout.getTabSelectedIndicator().getBounds();
            this.tabLayout.getTabSelectedIndicator().setBounds(bounds.left, height2, bounds.right, height3);
            this.tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        // Children draw after the indicator, so tab content appears above it.
        super.draw(canvas);
    }

    @Override
    public final void onRtlPropertiesChanged(int i) {
        super.onRtlPropertiesChanged(i);
    }
}
