/*
 * Lays out tab views in a row and draws under them an optional divider line and the selected-tab
 * indicator, a drawable owned by the host ScrollHostA. The indicator's bounds live on that shared
 * drawable: updateIndicator snaps them to the selected child, updateIndicatorBounds interpolates
 * them between two children, and animateIndicator runs a 0-to-1 ValueAnimator whose update
 * listener gets the current and target child views. draw then re-centres the indicator on the tab
 * at a text-based width and stores the result in the host's indicatorLeft and indicatorRight,
 * which are reused while a slide or animation is in progress. onMeasure stretches tabs to fill an
 * exact width or, in mode 1, resizes them so the row can scroll.
 */
package app.ui;

import app.listeners.MultiAnimatorAdapter;
import app.listeners.MultiUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabIndicatorLayout extends LinearLayout {
    /**
     * Used only to colour the divider line; the indicator draws itself.
     */
    public final Paint paint = new Paint();
    public final ScrollHostA tabLayout;
    /**
     * Holds the last animator created by animateIndicator; draw and onLayout check whether it is
     * still running.
     */
    public ValueAnimator animator;
    /**
     * Stays -1 until updateIndicator copies the host's selected position; getChildAt(-1) returns
     * null.
     */
    public int selectedPosition = -1;
    /**
     * In this class it is written only by setSelectionOffset; indicator interpolation reads and
     * writes the host's selectionOffset instead.
     */
    public float selectionOffset;

    public TabIndicatorLayout(ScrollHostA tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // LinearLayout skips draw() by default when it has no background, so without this neither
        // the divider nor the indicator would appear.
        setWillNotDraw(false);
    }

    /**
     * Syncs selectedPosition with the host and snaps the indicator horizontally to that child's
     * rect, keeping the drawable's current top and bottom; it does nothing to the bounds while the
     * host's selectedIndicator field is null.
     */
    public final void updateIndicator() {
        View childAt;
        selectedPosition = tabLayout.getSelectedTabPosition();
        childAt = this.getChildAt(selectedPosition);
        if (tabLayout.selectedIndicator != null) {
            Drawable tabSelectedIndicator2 = tabLayout.getTabSelectedIndicator();
            RectF rect = ViewRectUtils.getRect(childAt);
            tabSelectedIndicator2.setBounds(
                    (int) rect.left,
                    tabSelectedIndicator2.getBounds().top,
                    (int) rect.right,
                    tabSelectedIndicator2.getBounds().bottom
            );
        }
    }

    /**
     * Linear interpolation between the two children by f: with a start left of 0, an end left of
     * 200 and f = 0.25, the new left is 200 * 0.25 + 0 * 0.75 = 50. The offset and both rects are
     * stored on the host so draw can tell a mid-slide frame apart from a settled one.
     */
    public final void updateIndicatorBounds(View view, View view2, float f) {
        float f2 = 1.0f - f;
        if (view != null) {
            if (view.getWidth() > 0) {
                Drawable tabSelectedIndicator2 = tabLayout.getTabSelectedIndicator();
                tabLayout.selectionOffset = f;
                tabLayout.startRect = ViewRectUtils.getRect(view);
                tabLayout.endRect = ViewRectUtils.getRect(view2);
                tabSelectedIndicator2.setBounds(
                        (int) ((tabLayout.endRect.left * f) + (tabLayout.startRect.left * f2)),
                        tabSelectedIndicator2.getBounds().top,
                        (int) ((tabLayout.endRect.right * f) + (tabLayout.startRect.right * f2)),
                        tabSelectedIndicator2.getBounds().bottom
                );
                // Schedules a redraw on the next animation frame so the new bounds are shown.
                postInvalidateOnAnimation();
                return;
            }
        }
        // A missing or zero-width start view collapses the indicator to a width of 0 at x = -1,
        // which draw treats as nothing to paint.
        tabLayout.getTabSelectedIndicator().setBounds(-1, tabLayout.getTabSelectedIndicator().getBounds().top, -1, tabLayout.getTabSelectedIndicator().getBounds().bottom);
        postInvalidateOnAnimation();
    }

    /**
     * With z true, a fresh animator runs from 0 to 1 over i2 milliseconds toward child i. With z
     * false, no animator is created: any existing one has its update listeners replaced, so a
     * running animation is retargeted to the current child positions without restarting. A target
     * index with no child just snaps the indicator.
     */
    public final void animateIndicator(boolean z, int i, int i2) {
        View childAt = this.getChildAt(this.selectedPosition);
        View childAt2 = this.getChildAt(i);
        if (childAt2 == null) {
            updateIndicator();
            return;
        }
        MultiUpdateListener updateListener = new MultiUpdateListener(this, childAt, childAt2, 1);
        if (z) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.animator = valueAnimator;
            valueAnimator.setInterpolator(Interpolators.interpolator);
            valueAnimator.setDuration(i2);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(updateListener);
            valueAnimator.addListener(
                    new MultiAnimatorAdapter(
                            this, i, 1
                    )
            );
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
            }
            ValueAnimator valueAnimator2 = this.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.addUpdateListener(updateListener);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // A one-pixel line along the bottom edge; stopX also adds both horizontal paddings to the
        // width.
        if (tabLayout.showDivider) {
            // Draw divider line
            paint.setColor(tabLayout.dividerColor);
            canvas.drawLine(
                    0.0f, // startX
                    getHeight() - 1.0f, // startY
                    getWidth() + (float) getPaddingLeft() + (float) getPaddingRight(), // stopX
                    (float) getHeight(), // stopY
                    paint
            );
        }

        // The thickness comes from the current bounds; a negative height falls back to the
        // drawable's intrinsic height.
        int intrinsicHeight = tabLayout.getTabSelectedIndicator().getBounds().height();
        if (intrinsicHeight < 0) {
            intrinsicHeight = tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }

        // Draw selected indicator line
        int bottom = getHeight();

        // Keeps the indicator flush with the bottom edge of this layout.
        int top = bottom - intrinsicHeight;
        // Zero or negative width, including the collapsed -1..-1 bounds, skips drawing the
        // indicator.
        if (tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
            // The indicator is re-centred on the middle of its current bounds at a width of
            // textWidth: bounds 100..300 give centerX 200, and with textWidth 60 the result is
            // 170..230.
            int centerX = bounds.left + (tabLayout.getTabSelectedIndicator().getBounds().width() / 2);
            int indicatorOldLeft = tabLayout.getTabSelectedIndicator().getBounds().left;
            tabLayout.getTabSelectedIndicator().getBounds();
            // A 60-pixel fallback width applies when the host does not use text width, when no tab
            // or view is selected, or when the view reports no text width.
            int textWidth = 60;
            if (tabLayout.getUseTextWidth()) {
                TabItem4 tab = tabLayout.selectedTab;
                if (tab != null) {
                    TabItemView2 view = tab.view;
                    if (view != null) {
                        Integer width = view.getInnerTextWidth();
                        textWidth = width != null ? width : 60;
                    }
                }
            }

            int left = (centerX - (textWidth / 2));
            // Works out to centerX plus half of textWidth, give or take one pixel of integer
            // rounding: 300 - 100 + 30 = 230 in the example above.
            int right = bounds.right - (tabLayout.getTabSelectedIndicator().getBounds().width() / 2) + (textWidth / 2);

            tabLayout.getTabSelectedIndicator().setBounds(left, top, right, bottom);

            // True mid-slide (offset strictly between 0 and 1) when the old left edge matches the
            // start or end tab exactly. In that case the stored indicatorLeft and indicatorRight
            // are drawn instead of re-centring on that whole tab.
            boolean needUpdateTabPosition = tabLayout.selectionOffset > 0.0f && tabLayout.selectionOffset < 1.0f &&
                    ((int) tabLayout.startRect.left == indicatorOldLeft || (int) tabLayout.endRect.left == indicatorOldLeft);

            if (needUpdateTabPosition) {
                tabLayout.getTabSelectedIndicator().setBounds(tabLayout.indicatorLeft, top, tabLayout.indicatorRight, bottom);
            } else {
                ValueAnimator animator = this.animator;
                // Only when no animation is running are the freshly computed edges saved for
                // reuse; during an animation the saved edges are drawn instead.
                if (animator == null || !animator.isRunning()) {
                    tabLayout.indicatorLeft = left;
                    // bounds is the drawable's live rect, so this reads the bounds set above
                    tabLayout.indicatorRight = bounds.right - (tabLayout.getTabSelectedIndicator().getBounds().width() / 2) + (textWidth / 2);
                } else {
                    tabLayout.getTabSelectedIndicator().setBounds(tabLayout.indicatorLeft, top, tabLayout.indicatorRight, bottom);
                }
            }
            // Drawn before super.draw, so the child tab views paint on top of the indicator.
            tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        super.draw(canvas);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final float getSelectionOffset() {
        return selectionOffset;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = animator;
        // A running animation is retargeted to the current selection (z is false, so the -1
        // duration is never used); otherwise the indicator snaps to the selected child.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animateIndicator(false, tabLayout.getSelectedTabPosition(), -1);
        } else {
            updateIndicator();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One-shot reset of every child to wrap_content width (-2) and match_parent height (-1)
        // before measuring; the flag is then cleared.
        if (tabLayout.needsChildSizing) {
            Iterator iterator = MathUtils4.range(0, getChildCount()).iterator();
            while (iterator.hasNext()) {
                android.view.ViewGroup.LayoutParams layoutParams2 = getChildAt(((IndexIterator) iterator).nextInt()).getLayoutParams();
                layoutParams2.width = -2;
                layoutParams2.height = -1;
            }
            tabLayout.needsChildSizing = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; any other width mode keeps the default measurement.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            // The usable width excludes contentPadding on both sides.
            int measuredWidth = getMeasuredWidth() - DimensionUtils2.toPixels(DpConverter2.dpToPx(tabLayout.contentPadding)) * 2;
            int childCount = getChildCount();
            if (childCount == 0) {
                return;
            }

            int childTotalWidth = 0;
            // Mode 1 counts every tab as 48dp whatever its measured width; other modes sum the
            // children's measured widths.
            if (tabLayout.mode == 1) {
                childTotalWidth = DimensionUtils2.toPixels(DpConverter2.dpToPx(48)) * childCount;
            } else {
                Iterator iterator = MathUtils4.range(0, childCount).iterator();
                while (iterator.hasNext()) {
                    childTotalWidth += getChildAt(((IndexIterator) iterator).nextInt())
                            .getMeasuredWidth();
                }
            }

            int remainingWidth = measuredWidth - childTotalWidth;
            if (remainingWidth < 0) {
                if (tabLayout.mode == 1) {
                    // On overflow in mode 1, each tab gets the padded width divided by
                    // (targetTabCount + 0.5), so targetTabCount tabs plus half of the next one
                    // fill the width. The row is then remeasured with an UNSPECIFIED width so it
                    // can grow wider than its parent. In other modes an overflowing row keeps its
                    // measured widths.
                    int targetTabCount = (int) ((getMeasuredWidth() -
                            DpConverter2.dpToPx(tabLayout.contentPadding)) / DimensionUtils2.toPixels(DpConverter2.dpToPx(48)) - 0.5);
                    int dynamicTabWidth = (int) ((getMeasuredWidth() -
                            DimensionUtils2.toPixels(DpConverter2.dpToPx(tabLayout.contentPadding))) / (targetTabCount + 0.5));

                    Iterator iterator = MathUtils4.range(0, getChildCount()).iterator();
                    while (iterator.hasNext()) {
                        ViewGroup.LayoutParams children = getChildAt(((IndexIterator) iterator).nextInt()).getLayoutParams();
                        children.width = dynamicTabWidth;
                    }
                    super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                }
                return;
            }

            // Only tabs narrower than this average share are stretched.
            int avgWidth = measuredWidth / childCount;

            // 收集需要扩展的标签
            IndexRange range = MathUtils4.range(0, childCount);
            ArrayList arrayList = new ArrayList();
            for (Object obj : range) {
                if (getChildAt(((Number) obj).intValue()).getMeasuredWidth() < avgWidth) {
                    arrayList.add(obj);
                }
            }
            // When no tab is narrower than the average, nothing is stretched and the first
            // measurement stands.
            if (arrayList.isEmpty()) {
                return;
            }

            // 计算待扩展标签分别扩展多少宽度
            int extraWidth = remainingWidth / arrayList.size();
            // The leftover pixels go one each to the first tabs in the list: 10 extra pixels over
            // 3 tabs gives 3 each with a remainder of 1, so the widths grow by 4, 3 and 3.
            int extraWidthRemainder = remainingWidth - (arrayList.size() * extraWidth);

            // 扩展标签
            Iterator<Integer> extraIterator = arrayList.iterator();
            while (extraIterator.hasNext()) {
                int tabIndex = extraIterator.next();
                View tabView = getChildAt(tabIndex);
                int tempExtraWidth;
                if (extraWidthRemainder > 0) {
                    tempExtraWidth = 1;
                    extraWidthRemainder--;
                } else {
                    tempExtraWidth = 0;
                }
                int newWidth = extraWidth + tempExtraWidth + tabView.getMeasuredWidth();
                tabView.getLayoutParams().width = newWidth;
            }
            // Remeasures so the new layout widths take effect.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int i) {
        // Only delegates to the superclass; the indicator is not repositioned here.
        super.onRtlPropertiesChanged(i);
    }

    /**
     * Sets the drawable's top to 0 and its bottom to i, so the bounds height becomes i, which draw
     * reads as the indicator's thickness.
     */
    public final void setSelectedIndicatorHeight(int i) {
        Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
        tabLayout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }

    public final void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    public final void setSelectionOffset(float f) {
        selectionOffset = f;
    }
}
