/*
 * Lays out tab views in a row and stretches them to fill an exactly sized width. It also paints an
 * optional bottom border and the selected-tab indicator drawable supplied by the shared
 * TabLayout2. The indicator's horizontal bounds are set in three ways: jumpToSelectedPosition does
 * it for a settled selection, setIndicatorOffset for a position between two tabs, and
 * animateIndicatorTo drives it with a ValueAnimator. draw then pins those bounds to the bottom
 * edge and paints the indicator before the children. Layout settings and the relayout flag are
 * read from the TabLayout2, and onLayout re-syncs the indicator after every layout pass.
 */
package app.ui;

import Y.IndicatorAnimatorAdapter;
import Y.IndicatorUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlidingTabStrip extends LinearLayout {
    /**
     * Animator from the last animated move. onLayout checks whether it is still running, and a
     * non-animated call to animateIndicatorTo retargets it.
     */
    public ValueAnimator indicatorAnimator;
    public final TabLayout2 tabLayout;
    /**
     * Reused for the bottom border line.
     */
    public final Paint paint = new Paint();
    /**
     * Child index the indicator was last synced to. It stays -1 until jumpToSelectedPosition or
     * setSelectedPosition runs, and getChildAt returns null for -1.
     */
    public int selectedPosition = -1;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public float selectionOffset;

    /**
     * Moves the indicator from the child at selectedPosition to the child at targetPos. duration
     * is used only when useAnimation is true.
     */
    public final void animateIndicatorTo(boolean useAnimation, int targetPos, int duration) {
        View childAt = getChildAt(selectedPosition);
        View targetPosView = getChildAt(targetPos);
        // No child exists at the target index, so the indicator snaps to the layout's selected tab
        // instead.
        if (targetPosView == null) {
            jumpToSelectedPosition();
            return;
        }
        IndicatorUpdateListener updateListener =
                new IndicatorUpdateListener(this,
                        childAt, targetPosView, 0);
        // The animator runs from 0 to 1 with deceleration and feeds the update listener, and the
        // adapter receives targetPos.
        if (useAnimation) {
            // using field to store animator
            ValueAnimator va = new ValueAnimator();
            this.indicatorAnimator = va;
            va.setInterpolator(new DecelerateInterpolator2());
            va.setDuration(duration);
            float[] range = {0.0f, 1.0f};
            va.setFloatValues(range);
            va.addUpdateListener(updateListener);
            IndicatorAnimatorAdapter listener =
                    new IndicatorAnimatorAdapter(this, targetPos, 0);
            va.addListener(listener);
            va.start();
        } else {
            // Without animation, any in-flight animator keeps its timing but has its update
            // listeners replaced by one built for the new pair of views. When no animator exists,
            // nothing moves here.
            ValueAnimator mofanimator = indicatorAnimator;
            if (mofanimator != null) {
                mofanimator.removeAllUpdateListeners();
            }
            if (indicatorAnimator != null) {
                ValueAnimator va = indicatorAnimator;
                va.addUpdateListener(updateListener);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The border runs along the bottom pixel row and spans the width plus both paddings.
        if (tabLayout.drawBottomBorder) {
            this.paint.setColor(
                    tabLayout.bottomBorderColor);
            canvas.drawLine(0, getHeight() - 1, getWidth() + getPaddingLeft() + getPaddingRight(),
                    getHeight(), paint);
        }
        int selectedIndicatorHeight = tabLayout.getTabSelectedIndicator().getBounds().height();
        int selectedIndicatorHeight2;
        // The bounds height is used once setSelectedIndicatorHeight has set it. A negative height
        // from inverted bounds falls back to the drawable's intrinsic height.
        if (selectedIndicatorHeight >= 0) {
            selectedIndicatorHeight2 = selectedIndicatorHeight;
        } else {
            selectedIndicatorHeight2 = tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }
        // Pins the indicator to the bottom edge. For example, a strip height of 48 and an
        // indicator height of 3 give a top of 45.
        int top = getHeight() - selectedIndicatorHeight2;
        // A width of zero or less means no horizontal position is set, such as the -1/-1 bounds
        // written by setIndicatorOffset for a missing tab, so nothing is painted.
        if (tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
            tabLayout.getTabSelectedIndicator().setBounds(bounds.left, top, bounds.right, getHeight());
            tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        // Thus we can continue on to draw the children.
        super.draw(canvas);
    }

    /**
     * Syncs selectedPosition to the layout's selected tab. When the layout has an indicatorOffset
     * holder, it sets the indicator's left and right from AvatarBoundsCalculator for that child,
     * truncated to ints, keeping top and bottom. Without the holder the bounds stay as they were.
     */
    public final void jumpToSelectedPosition() {
        int mtemp_selectedPosition = tabLayout.getSelectedTabPosition();
        this.selectedPosition = mtemp_selectedPosition;

        View childAt = getChildAt(mtemp_selectedPosition);
        MutableIntHolder param = tabLayout.indicatorOffset;
        if (param != null) {
            Drawable tabSelectedIndicator = tabLayout.getTabSelectedIndicator();
            RectF avatarBounds;
            TabLayout2 tabLayout2 = tabLayout;
            avatarBounds =
                    AvatarBoundsCalculator.computeAvatarBounds(
                            tabLayout2,
                            childAt,
                            param.value
                    );
            tabSelectedIndicator.setBounds((int) avatarBounds.left,
                    tabSelectedIndicator.getBounds().top,
                    (int) avatarBounds.right,
                    tabSelectedIndicator.getBounds().bottom);
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final float getSelectionOffset() {
        return this.selectionOffset;
    }

    /**
     * Child positions may change in every layout pass. A running animation is retargeted at the
     * selected tab without a new animator, where the -1 duration is unused; otherwise the
     * indicator snaps.
     */
    @Override
    public final void onLayout(boolean changed, int startX, int startY, int endX, int endY) {
        super.onLayout(changed, startX, startY, endX, endY);
        ValueAnimator candidate = indicatorAnimator;
        if (candidate != null && candidate.isRunning()) {
            animateIndicatorTo(false,
                    tabLayout.getSelectedTabPosition(), -1);
            return;
        }
        jumpToSelectedPosition();
    }

    public SlidingTabStrip(TabLayout2 tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // LinearLayout skips draw() when it has no background unless this flag is cleared, and
        // then the border and indicator would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {

        // Tab2.setText sets this flag. Every child gets wrap-content width, match-parent height
        // and centered gravity before measuring, and the flag is then cleared so this runs once
        // per change.
        if (tabLayout.needsRelayout) {
            {
                Iterator it = ((Iterable) MathUtils4.createRange(0, getChildCount())).iterator();
                while (it.hasNext()) {
                    int index = ((_0E4l) it).nextInt();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                    params.gravity = Gravity.CENTER;
                    ViewUtils5.applyWeightParams(getChildAt(index), params);
                }
            }
            tabLayout.needsRelayout = false;
        }

        // This first pass measures children at their natural widths. The rest of the method runs
        // only when the width spec is MeasureSpec.EXACTLY.
        super.onMeasure(widthSpec, heightSpec);
        if (View.MeasureSpec.getMode(widthSpec) != 1073741824)
            return;
        // With layoutMode 1, text tabs keep their natural widths.
        if (tabLayout.layoutMode == 1) {
            if (tabLayout.contentType == 0)
                return;
        }
        // Width left after a 16 dp margin on each side.
        int spareWidth =
                getMeasuredWidth() - DimensionUtils2.toPixelSize(DpConverter2.dpToPx(16)) * 2;
        int tabCount = getChildCount();
        if (tabCount == 0)
            return;
        int childCount = 0;
        // Icon tabs count as a fixed 45 dp each, while text tabs use their measured widths. The
        // variable childCount holds this total here, and later holds the per-tab share and then
        // the per-small-tab extra.
        if (tabLayout.contentType == 1) {
            childCount = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(45)) * tabCount;
        } else {
            {
                Iterator it2 = ((Iterable) MathUtils4.createRange(0, tabCount)).iterator();
                while (it2.hasNext()) {
                    childCount += getChildAt(((_0E4l) it2).nextInt()).getMeasuredWidth();
                }
            }
        }
        int extraWidth = spareWidth - childCount;
        // The tabs overflow: text tabs keep their natural widths, and icon tabs are resized.
        if (extraWidth < 0) {
            if (tabLayout.contentType ==
                    1) {
                // Example: with 1000 px left after the margin and 45 dp equal to 120 px, 1000 /
                // 120 - 0.5 = 7.83 truncates to 7, and 1000 / 7.5 gives 133 px per icon, so seven
                // and a half icons span the width. Re-measuring with an UNSPECIFIED width lets the
                // row grow past its parent.
                int availableWidth = (int) ((getMeasuredWidth() - DpConverter2.dpToPx(16)) /
                        DimensionUtils2.toPixelSize(DpConverter2.dpToPx(45)) - 0.5);
                int newChildWidth =
                        (int) ((getMeasuredWidth() - DimensionUtils2.toPixelSize
                                (DpConverter2.dpToPx(16))) /
                                (availableWidth + 0.5));
                Iterator it3 = ((Iterable) MathUtils4.createRange(0, getChildCount())).iterator();
                while (it3.hasNext()) {
                    getChildAt(((_0E4l) it3).nextInt()).getLayoutParams().width = newChildWidth;
                }
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, 0), heightSpec);
                return;
            }
            return;
        }
        // If at least one whole tab can fit, distribute the remaining space.
        childCount = spareWidth / tabCount;
        // 平均到每个tab的宽度
        ArrayList smallChildPositions = new ArrayList();

        {
            Iterator it5 = ((Iterable) MathUtils4.
                    createRange(0, tabCount)).iterator();
            while (it5.hasNext()) {
                Object positionObject = it5.next();
                int position = ((Number) positionObject).intValue();
                if (
                        getChildAt(position).getMeasuredWidth() >= childCount
                )
                    continue;
                smallChildPositions.add(positionObject);
            }
        }
        // Every tab already has at least its share, so the first measurement stands.
        if (smallChildPositions.isEmpty()) {
            return;
        }
        // We need to redistribute extra spaces among the smaller tabs.
        childCount = extraWidth / smallChildPositions.size(); // 平均到每个tab
        // tabCount now holds the remainder of the integer division, given one pixel at a time to
        // the first small tabs so that exactly extraWidth is added. Example: spareWidth 984 and
        // widths 200, 400, 149 give an extraWidth of 235 and a share of 328. The 200 and 149 tabs
        // are small, so each gets 117 and the first gets one more, making 318 and 266; 318 + 400 +
        // 266 = 984.
        tabCount = extraWidth - smallChildPositions.size() * childCount;
        {
            Iterator it4 = smallChildPositions.iterator();
            while (it4.hasNext()) {
                View tabView = getChildAt(((Number) it4.next()).intValue());
                int widthAdditional;
                if (tabCount > 0) {
                    tabCount--;
                    widthAdditional = 1;
                } else {
                    widthAdditional = 0;
                }
                tabView.getLayoutParams().width = childCount +
                        tabView.getMeasuredWidth() + widthAdditional;
            }
        }
        // Re-measures using the new layout-param widths.
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final void onRtlPropertiesChanged(int arg0) {
        super.onRtlPropertiesChanged(arg0);
    }

    /**
     * Interpolates the indicator between tab and nextTab, where offset 0 sits on tab and 1 sits on
     * nextTab. Example: left/right of 100/200 and 300/420 at offset 0.25 give 150 and 255.
     */
    public final void setIndicatorOffset(View tab, View nextTab, float offset) {
        if (tab != null && tab.getWidth() > 0) {
            TabLayout2 tabLayout2 = tabLayout;
            MutableIntHolder indicatorOffset = tabLayout2.indicatorOffset;
            if (indicatorOffset != null) {
                Drawable tabSelectedIndicator = tabLayout2.getTabSelectedIndicator();

                RectF currentBounds =
                        AvatarBoundsCalculator.computeAvatarBounds(tabLayout2, tab, indicatorOffset.value);

                RectF targetBounds = AvatarBoundsCalculator.computeAvatarBounds(tabLayout2, nextTab, indicatorOffset.value);

                float remaining = 1.0f - offset;
                int left = (int) (currentBounds.left * remaining + targetBounds.left * offset);
                int right =
                        (int) (remaining * currentBounds.right + offset * targetBounds.right);
                tabSelectedIndicator.setBounds(left,
                        tabSelectedIndicator.getBounds().top,
                        right,
                        tabSelectedIndicator.
                                getBounds().bottom);
            }
        } else {
            // No usable tab: left and right of -1 give zero width, which draw treats as hidden.
            tabLayout.getTabSelectedIndicator().setBounds(-1, tabLayout.getTabSelectedIndicator().getBounds().top,
                    -1, tabLayout.getTabSelectedIndicator().getBounds().bottom);
        }
        // Both branches repaint on the next animation frame.
        postInvalidateOnAnimation();
    }

    /**
     * Setting top to 0 and bottom to height makes the bounds' height equal height, which draw
     * reads and moves to the bottom edge. requestLayout leads to onLayout, which repositions the
     * indicator.
     */
    public final void setSelectedIndicatorHeight(int height) {
        Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
        tabLayout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void setSelectedPosition(int index) {

        this.selectedPosition = index;
    }

    public final void setSelectionOffset(float slideOffset) {
        this.selectionOffset = slideOffset;
    }
}
