/*
 * Computes the box of the selected-tab indicator for one tab view; the tab strip reads its left
 * and right edges when it snaps or animates the indicator.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

public final class TabIndicatorBounds {
    // Unless the indicator is full width, it spans the tab content, at least 32dp wide; otherwise the view inset by i.
    public static RectF computeIndicatorBounds(ExploreTabLayout tabLayout, View view, int i) {
        // A null child, as for position -1, yields an all-zero rect whose zero width makes the
        // strip skip drawing the indicator.
        if (view == null) {
            return new RectF();
        }
        RectF rectF;
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabView)) {
            TabView tabView = (TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 32));
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Example at 3 px per dp: a tab spanning 100..300 with 40 px of text is widened to 96
            // px, giving a left edge of 152 and a right edge of 248.
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            int halfWidth = contentWidth / 2;
            int top = centerY - contentHeight / 2;
            int bottom = centerY + contentHeight / 2;
            rectF = new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        } else {
            rectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            // With an inset of 10, a view spanning 0..200 becomes 10..190; an inset of zero or
            // less leaves the full view.
            if (i > 0) {
                float inset = i;
                return new RectF(rectF.left + inset, rectF.top, rectF.right - inset, rectF.bottom);
            }
        }
        return rectF;
    }
}
