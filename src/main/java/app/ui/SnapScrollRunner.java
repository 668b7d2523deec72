/*
 * Drives animated scrolling of a linear scroll container one animation frame at a time. snapTo
 * chooses the child to snap to, emits a snap event and primes the two-axis scroller. run calls
 * step, which reads the scroller's current position, offers the movement to nested-scroll parents,
 * scrolls the view, reports any leftover and reposts itself through schedule until the scroller
 * stops. lastScrollX/Y and accumulatedDx/Dy carry state between frames, and an optional target
 * remaps positions and is told when the animation finishes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;
import com.zenlafen.tasm.behavior.ui.view.AndroidView;
import com.zenlafen.tasm.behavior.ui.view.UIComponent;

public final class SnapScrollRunner implements Runnable {

    public final ScrollContainerView scrollView;
    public final DualAxisScroller scroller;
    /**
     * Scroll position the view actually reached after the previous frame. Each frame's delta is
     * measured from here, and snapTo starts its animation from it.
     */
    public int lastScrollX;
    public int lastScrollY;

    /**
     * Running total of scroller distance the view did not apply; without a target it is subtracted
     * from the scroller position so that lost distance is not replayed. Example: scroller at 120,
     * last 100, view only reaches 115, so accumulatedDx grows by 5, and a next scroller x of 140
     * becomes 135, a 20 px delta.
     */
    public int accumulatedDx;
    public int accumulatedDy;
    /**
     * Optional. step casts it to ListSnapTarget, so a target set here must be one, and it receives
     * onFinished once the scroller stops.
     */
    public ScrollTarget target;

    public SnapScrollRunner(LinearScrollContainerView linearScrollContainerView) {
        this.scrollView = linearScrollContainerView;
        this.scroller = new DualAxisScroller(linearScrollContainerView.getContext(), ScrollContainerView.DEFAULT_INTERPOLATOR);
    }

    /**
     * While the scroller runs, applies one frame of movement and reposts itself; once the scroller
     * stops, it settles the scroll state and zeroes the counters. Nested-scroll calls pass type 1,
     * the androidx non-touch type.
     */
    public final void step() {
        DualAxisScroller dualAxisScroller = this.scroller;
        if (dualAxisScroller.isScrolling()) {
            ScrollContainerView scrollView = this.scrollView;
            int[] iArr = scrollView.scrollConsumed;
            int i = dualAxisScroller.xAxis.current;
            int i2 = dualAxisScroller.yAxis.current;
            ScrollTarget scrollTarget = this.target;
            if (scrollTarget != null) {
                int[] iArr2 = scrollView.snapPosition;
                ListSnapTarget listSnapTarget = (ListSnapTarget) scrollTarget;
                UIListContainer uIListContainer = listSnapTarget.container;
                boolean z = uIListContainer.LL;
                // Works on a single main-axis coordinate: the scroller's y when the container's LL
                // is true, otherwise its x.
                int i3 = z ? i2 : i;
                int i4 = listSnapTarget.spanCount;
                if (i4 != 0) {
                    // Multiplies by LLJJLIIIJLLLLLLLZ divided by spanCount, and a spanCount of 0
                    // leaves the value unchanged. Example: 8 with LLJJLIIIJLLLLLLLZ 100 and
                    // spanCount 4 gives 8 * 25 = 200.
                    i3 = (int) (i3 * ((uIListContainer.LLJJLIIIJLLLLLLLZ * 1.0f) / i4));
                }
                int i5 = uIListContainer.LLJJLIIIJLLLLLLLZ;
                // Clamps only when LLJJLIIIJLLLLLLLZ is positive. Moving forward it is an upper
                // bound (200 becomes 100); otherwise it is a lower bound (200 stays, 40 becomes
                // 100).
                if (i5 > 0) {
                    if (listSnapTarget.forward) {
                        if (i3 > i5) {
                            i3 = i5;
                        }
                    } else if (i3 < i5) {
                        i3 = i5;
                    }
                }
                if (z) {
                    i2 = i3;
                } else {
                    i = i3;
                }
                // The remapped point is also written to the view's snapPosition; the other axis
                // keeps the scroller's raw value.
                iArr2[0] = i;
                iArr2[1] = i2;
            } else {
                // Without a target, takes off the distance earlier frames failed to apply (see
                // accumulatedDx).
                i -= this.accumulatedDx;
                i2 -= this.accumulatedDy;
            }
            int i6 = i - this.lastScrollX;
            int i7 = i2 - this.lastScrollY;
            // Nested parents get the first claim on this frame's delta, and whatever they consume
            // is removed before this view scrolls.
            if (scrollView.dispatchNestedPreScroll(i6, i7, iArr, null, 1)) {
                i6 -= iArr[0];
                i7 -= iArr[1];
            }
            ScrollContainerView scrollView2 = this.scrollView;
            // Cleared before scrollInternal receives it; the lines after the scroll read its two
            // slots as the x and y this view consumed.
            int[] iArr3 = scrollView2.offsetInWindow;
            iArr3[0] = 0;
            iArr3[1] = 0;

            scrollView2.scrollInternal(i6, i7, scrollView2.offsetInWindow);
            ScrollContainerView scrollView3 = this.scrollView;
            int[] iArr4 = scrollView3.offsetInWindow;
            int i8 = iArr4[0];
            int i9 = iArr4[1];
            // Reports consumed and leftover distance to nested parents after this view has
            // scrolled.
            scrollView3.dispatchNestedScroll(i8, i9, i6 - i8, i7 - i9, null, 1);
            ScrollContainerView scrollView4 = this.scrollView;
            boolean z2 = scrollView4.vertical;

            // Part of the scroll was left unconsumed along the main axis
            if ((z2 ? i7 != 0 && i7 - i9 != 0 : i6 != 0 && i6 - i8 != 0) && !scrollView4.nestedHelper.hasNestedScroll(1)) {
                this.scrollView.setScrollState(1);
            }

            // Re-reads the real scroll offset instead of adding the requested delta, because the
            // view may have applied less than it was asked to.
            this.lastScrollX = this.scrollView.getScrollX();
            this.lastScrollY = this.scrollView.getScrollY();
            // Adds whatever part of this frame's target position the view did not reach.
            this.accumulatedDx = (i - this.lastScrollX) + this.accumulatedDx;
            this.accumulatedDy = (i2 - this.lastScrollY) + this.accumulatedDy;
            schedule();
        } else {
            // Scroller finished: sets scroll state 1, ends any active non-touch nested scroll,
            // zeroes all four frame counters and then notifies the target. The target field itself
            // is not cleared.
            this.scrollView.setScrollState(1);
            if (this.scrollView.nestedHelper.hasNestedScroll(1)) {
                this.scrollView.stopNestedScroll(1);
            }
            this.accumulatedDx = 0;
            this.lastScrollY = 0;
            this.lastScrollX = 0;
            this.accumulatedDy = 0;
            ScrollTarget scrollTarget2 = this.target;
            if (scrollTarget2 != null) {
                scrollTarget2.onFinished();
            }
        }
    }

    /**
     * Measures the main-axis extent of the first child's children. With z true it returns the
     * furthest child end minus the viewport length; for example, children ending at 300 and 800 in
     * a 600 px view give 200. With z false it returns the smallest child start. If there is no
     * child, or child 0 is not a ViewGroup, the untouched starting value comes back:
     * Float.MIN_VALUE (the smallest positive float) for z, Float.MAX_VALUE otherwise.
     */
    public final float computeEdge(boolean z) {
        ScrollContainerView scrollContainerView = this.scrollView;
        boolean z2 = scrollContainerView.vertical;
        int childCount = scrollContainerView.getChildCount();
        float f = Float.MAX_VALUE;
        float f2 = Float.MIN_VALUE;
        if (childCount > 0) {
            ViewGroup viewGroup = this.scrollView;
            if (viewGroup.getChildAt(0) instanceof ViewGroup) {
                ViewGroup viewGroup2 = (ViewGroup) this.scrollView.getChildAt(0);
                if (z) {
                    for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                        View childAt = viewGroup2.getChildAt(i);
                        float y = z2 ? childAt.getY() : childAt.getX();
                        float height = y + (z2 ? childAt.getHeight() : childAt.getWidth());
                        if (f2 < height) {
                            f2 = height;
                        }
                    }
                    ViewGroup viewGroup3 = this.scrollView;
                    return f2 - (z2 ? viewGroup3.getHeight() : viewGroup3.getWidth());
                }
                for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
                    View childAt2 = viewGroup2.getChildAt(i2);
                    float y2 = z2 ? childAt2.getY() : childAt2.getX();
                    if (f > y2) {
                        f = y2;
                    }
                }
                return f;
            }
        }
        return z ? f2 : f;
    }

    /**
     * Picks the snap child from the current main-axis scroll offset, publishes a snap event and
     * primes the scroller toward it; it does not call schedule itself. A nonzero main-axis
     * argument picks the next child in the direction of its sign, and zero picks the closest
     * child.
     */
    public final void snapTo(int i, int i2) {
        SnapCalculator snapCalculator = this.scrollView.snapHelper;
        ScrollContainerView scrollContainerView2 = this.scrollView;
        boolean z = scrollContainerView2.vertical;
        boolean isRtl = scrollContainerView2.isRtl();
        snapCalculator.isVertical = z;
        snapCalculator.rtl = isRtl;
        // Target scroll point. Only the main-axis slot is filled, so the cross-axis target stays
        // 0.
        int[] iArr = {0, 0};
        boolean z2 = z ? i2 != 0 : i != 0;
        int scrollY = z ? ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollY() : ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollX();
        int width = snapCalculator.isVertical ? ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getHeight() : ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getWidth();
        // Largest reachable scroll offset: content length minus viewport length, floored at 0, so
        // content shorter than the view gives 0.
        int max = Math.max(0, width - (snapCalculator.isVertical ? ((SnapAdapter) snapCalculator.adapter).ui.mView.getHeight() : ((SnapAdapter) snapCalculator.adapter).ui.mView.getWidth()));
        int childCount = ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getChildCount();

        // nearestBefore and nearestAfter hold the closest candidates at or behind and at or ahead
        // of the current offset; d2 and d1 hold their signed distances.
        View nearestAfter = null;
        int d1 = Integer.MAX_VALUE;
        int d2 = Integer.MIN_VALUE;
        View nearestBefore = null;
        View aheadestBefore = null;
        View aheadestAfter = null;

        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getChildAt(i5);
            if (childAt != null) {
                int offsetOf = snapCalculator.offsetOf(childAt);
                // Children outside the scroll range stand in at its nearest edge
                View candidate;
                if (offsetOf > max) {
                    if (aheadestAfter == null || offsetOf < snapCalculator.offsetOf(aheadestAfter)) {
                        aheadestAfter = childAt;
                    }
                    candidate = aheadestAfter;
                    offsetOf = max;
                } else if (offsetOf < 0) {
                    if (aheadestBefore == null || offsetOf > snapCalculator.offsetOf(aheadestBefore)) {
                        aheadestBefore = childAt;
                    }
                    candidate = aheadestBefore;
                    offsetOf = 0;
                } else {
                    candidate = childAt;
                }
                // Signed distance from the current offset. A child exactly at it (distance 0)
                // becomes both nearestBefore and nearestAfter.
                int i6 = offsetOf - scrollY;
                if (i6 <= 0 && i6 > d2) {
                    d2 = i6;
                    nearestBefore = candidate;
                }
                if (i6 >= 0 && i6 < d1) {
                    d1 = i6;
                    nearestAfter = candidate;
                }
            }
        }
        // Direction flag: true when the main-axis argument is zero or positive.
        boolean z4 = snapCalculator.isVertical ? i2 >= 0 : i >= 0;
        int indexOf;
        if (z2) {
            View flingTarget = z4 ? nearestAfter : nearestBefore;
            indexOf = flingTarget != null ? ((SnapAdapter) snapCalculator.adapter).indexOf(flingTarget) : -1;
        } else if (nearestAfter != null) {
            // With a zero main-axis argument the closer side wins, and a tie goes to
            // nearestBefore. Example: offset 250 with children at 200 and 400 gives d2 -50 and d1
            // 150, so the child at 200 is chosen.
            indexOf = (nearestBefore == null || Math.abs(d1) < Math.abs(d2)) ? ((SnapAdapter) snapCalculator.adapter).indexOf(nearestAfter) : ((SnapAdapter) snapCalculator.adapter).indexOf(nearestBefore);
        } else if (nearestBefore != null) {
            indexOf = ((SnapAdapter) snapCalculator.adapter).indexOf(nearestBefore);
        } else {
            indexOf = -1;
        }
        if (indexOf == -1) {
            // No direct target: step one item away from the nearest view
            if (z4) {
                nearestAfter = nearestBefore;
            }
            if (nearestAfter == null) {
                indexOf = -1;
            } else {
                // The step is +1 going forward and -1 going backward, with the signs swapped in a
                // horizontal right-to-left layout. Going forward the base view is nearestBefore;
                // otherwise it stays nearestAfter.
                indexOf = ((SnapAdapter) snapCalculator.adapter).indexOf(nearestAfter) + ((!snapCalculator.isVertical && snapCalculator.rtl ? z4 : !z4) ? -1 : 1);
            }
        }
        int i10 = snapCalculator.isVertical ? ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollY() : ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollX();
        int position = -1;
        if (indexOf != -1) {
            // Clamps the index into LLILLIZIL. With an empty list size()-1 is -1, so the result is
            // -1 and the lookup below is skipped.
            int clamp2 = Math.min(Math.max(indexOf, 0), ((SnapAdapter) snapCalculator.adapter).ui.LLILLIZIL.size() - 1);
            if (clamp2 != -1) {
                // The entry is a key matched against each child's component LLILL, so every child
                // checked must be an AndroidView whose draw-child hook is a UIComponent. The first
                // match supplies the target offset and the reported position; with no match the
                // target stays at the current scroll and position stays -1.
                String key = (String) ((SnapAdapter) snapCalculator.adapter).ui.LLILLIZIL.get(clamp2);
                for (int i11 = 0; i11 < ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getChildCount(); i11++) {
                    View childAt3 = ((LinearScrollContainerView) ((SnapAdapter) snapCalculator.adapter).ui.mView).getLinearLayout().getChildAt(i11);
                    if (key.equals(((UIComponent) ((AndroidView) childAt3).getDrawChildHook()).LLILL)) {
                        if (childAt3 != null) {
                            i10 = snapCalculator.offsetOf(childAt3);
                            position = clamp2;
                        }
                        break;
                    }
                }
            }
        }
        if (snapCalculator.isVertical) {
            iArr[1] = i10;
        } else {
            iArr[0] = i10;
        }
        int scrollX = ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollX();
        int scrollY2 = ((SnapAdapter) snapCalculator.adapter).ui.mView.getScrollY();
        LynxBaseUI ui = ((SnapAdapter) snapCalculator.adapter).ui;
        // Snap event payload: the chosen position plus the current and target scroll offsets,
        // converted from px to dp and sent through the UI's context.
        EventParams baseParams = new DetailParams(ui.getSign(), "snap");
        baseParams.put(position, "position");
        baseParams.put(DisplayUtils.pxToDp(scrollX), "currentScrollLeft");
        baseParams.put(DisplayUtils.pxToDp(scrollY2), "currentScrollTop");
        baseParams.put(DisplayUtils.pxToDp(iArr[0]), "targetScrollLeft");
        baseParams.put(DisplayUtils.pxToDp(iArr[1]), "targetScrollTop");
        ui.mContext.LLILZIL.LIZ(baseParams);
        // Distances are taken from lastScrollX/Y, the positions step last recorded, not from the
        // view scroll read above.
        int i12 = iArr[0] - this.lastScrollX;
        int i13 = iArr[1] - this.lastScrollY;
        // Duration grows with main-axis distance: ceil(|distance| * durationScale) / 0.3356,
        // truncated, with a floor of 100. Example: 1000 px at scale 0.1 gives 100 / 0.3356 = 297,
        // while 200 px gives 59 and is raised to 100.
        int ceil = (int) (Math.ceil(Math.ceil(Math.abs(this.scrollView.vertical ? i13 : i12) * this.scrollView.snapHelper.durationScale)) / 0.3356d);
        if (ceil < 100) {
            ceil = 100;
        }
        DualAxisScroller dualAxisScroller = this.scroller;
        int i14 = this.lastScrollX;
        int i15 = this.lastScrollY;
        // Sets the scroller up for a fixed-duration move. Each axis starts at the last recorded
        // position, ends at that position plus its distance, shares the start time and duration,
        // and has no velocity or deceleration.
        dualAxisScroller.state = 0;
        dualAxisScroller.xAxis.finished = false;
        dualAxisScroller.xAxis.start = i14;
        dualAxisScroller.xAxis.origin = i14;
        dualAxisScroller.xAxis.current = i14;
        dualAxisScroller.xAxis.end = i14 + i12;
        dualAxisScroller.xAxis.startTime = AnimationUtils.currentAnimationTimeMillis();
        dualAxisScroller.xAxis.duration = ceil;
        dualAxisScroller.xAxis.deceleration = 0.0f;
        dualAxisScroller.xAxis.velocity = 0;
        dualAxisScroller.yAxis.finished = false;
        dualAxisScroller.yAxis.start = i15;
        dualAxisScroller.yAxis.origin = i15;
        dualAxisScroller.yAxis.current = i15;
        dualAxisScroller.yAxis.end = i15 + i13;
        dualAxisScroller.yAxis.startTime = AnimationUtils.currentAnimationTimeMillis();
        dualAxisScroller.yAxis.duration = ceil;
        dualAxisScroller.yAxis.deceleration = 0.0f;
        dualAxisScroller.yAxis.velocity = 0;
    }

    /**
     * Removes any pending post of this runnable before posting it for the next animation frame, so
     * repeated calls leave one pending run.
     */
    public final void schedule() {
        HandlerHook.viewRemoveCallbacks(this.scrollView, this);
        this.scrollView.postOnAnimation(this);
    }

    /**
     * Runs one frame between trace begin and end markers. Throwables that ExceptionFilter accepts
     * as recoverable are dropped, and any other throwable is rethrown.
     */
    @Override
    public final void run() {
        TraceLogger.begin("NestedScrollContainerView$ScrollHelper@1869.run");
        try {
            step();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NestedScrollContainerView$ScrollHelper@1869.run");
    }
}
