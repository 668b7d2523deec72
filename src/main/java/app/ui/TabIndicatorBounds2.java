/*
 * Computes the rectangle for a tab layout's indicator under a given tab view. A null view gives an
 * empty rectangle. When auto-cut is enabled and the view is a TabItemView3, the rectangle is
 * centered on the tab and sized from its content or a fixed width. Otherwise the rectangle is the
 * view's own bounds, narrowed on both sides by size.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

public final class TabIndicatorBounds2 {

    // Calculates the indicator bounds for a given tab view
    public static RectF getBounds(AutoCutTabLayout tabLayout, View view, int size) {
        if (view == null) {
            return new RectF();
        }

        // Indicator sized to the tab content and centered in the tab view
        if (!tabLayout.autoCutDisabled && view instanceof TabItemView3) {
            TabItemView3 tabView = (TabItemView3) view;
            int fixedWidth = tabLayout.getFixedIndicatorWidthDp();

            int indicatorWidth;
            // A negative fixed width means none is set, so the content width is used.
            if (fixedWidth >= 0) {
                indicatorWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(fixedWidth));
            } else {
                indicatorWidth = tabView.getContentWidth();
            }

            int indicatorHeight = tabView.getContentHeight();

            int minWidthPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24));
            // The 24dp minimum applies only without a fixed width. For example, at density 2, a
            // 32px content width becomes 48px, while a fixed width of 0 stays 0.
            int finalWidth = (indicatorWidth < minWidthPx && fixedWidth < 0) ? minWidthPx : indicatorWidth;

            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;

            int halfWidth = finalWidth / 2;
            int top = centerY - indicatorHeight / 2;
            int bottom = centerY + indicatorHeight / 2;

            // For a tab from 100 to 300 and a width of 48, the center is 200, so the indicator
            // spans 176 to 224.
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }

        // Default behavior
        RectF bounds = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        // A zero or negative size leaves the view bounds unchanged.
        if (size > 0) {
            return new RectF(bounds.left + size, bounds.top, bounds.right - size, bounds.bottom);
        }

        return bounds;
    }
}
