/*
 * Classifies where the item just before the last adapter item sits relative to a RecyclerView's
 * padded viewport. A missing LinearLayoutManager, a missing adapter, fewer than two items or no
 * laid-out child all give ABOVE_BOTTOM. When that item has no view, the visible position range
 * decides. Otherwise its decorated bounds, margins included, are compared with the area between
 * top and bottom padding.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动位置工具类（评估列表底部元素的可见性）
 */
public final class ScrollPositionUtil {
    public ScrollPositionUtil() {
    }

    /**
     * Takes the RecyclerView as an explicit receiver parameter and reads only its layout manager,
     * adapter, padding and height.
     */
    public static ScrollVisibility getLastItemVisibility(RecyclerView $this$getLastItemVisibility) {
        RecyclerView.LayoutManager layoutManager = $this$getLastItemVisibility.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null);
        if (linearLayoutManager == null)
            return ScrollVisibility.ABOVE_BOTTOM;
        RecyclerAdapter adapter = $this$getLastItemVisibility.getAdapter();
        if (adapter == null)
            return ScrollVisibility.ABOVE_BOTTOM;
        int itemCount = adapter.getItemCount();
        if (itemCount <= 1)
            return ScrollVisibility.ABOVE_BOTTOM;
        View firstVisible = linearLayoutManager.getChildAt(0);
        if (firstVisible == null)
            return ScrollVisibility.ABOVE_BOTTOM;
        // The inspected index is itemCount - 2: with 5 items, index 3 is checked. This is why
        // fewer than two items returns early.
        int targetPosition = itemCount - 1 - 1;
        View contentView = linearLayoutManager.findViewByPosition(targetPosition);
        // With no view for the target, only a position before the first visible one gives
        // ABOVE_TOP. Every other case gives BELOW_BOTTOM, including a position inside the visible
        // range.
        if (contentView == null) {
            int firstVisibleChild = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleChild = linearLayoutManager.findLastVisibleItemPosition();
            if (targetPosition < firstVisibleChild)
                return ScrollVisibility.ABOVE_TOP;
            else if (targetPosition > lastVisibleChild)
                return ScrollVisibility.BELOW_BOTTOM;
            else
                return ScrollVisibility.BELOW_BOTTOM;
        }
        // With height 1000, top padding 20 and bottom padding 30, the viewport runs from 20 to
        // 970.
        int listTop = $this$getLastItemVisibility.getPaddingTop();
        int listBottom = $this$getLastItemVisibility.getHeight() - $this$getLastItemVisibility.getPaddingBottom();
        Rect childRect = new Rect();
        linearLayoutManager.getDecoratedBoundsWithMargins(contentView, childRect);
        int childTop = childRect.top;
        int childBottom = childRect.bottom;
        // The checks run in order. With viewport 20..970, bounds -100..20 give ABOVE_TOP and
        // 900..1100 give PARTIAL_BOTTOM. Bounds -50..400 give ABOVE_BOTTOM, and -50..1100 give
        // PARTIAL_BOTTOM.
        if (childBottom <= listTop)
            return ScrollVisibility.ABOVE_TOP;
        if (childTop >= listBottom)
            return ScrollVisibility.BELOW_BOTTOM;
        if (childTop >= listTop && childBottom <= listBottom)
            return ScrollVisibility.FULLY_VISIBLE;
        if (childTop >= listTop && childBottom > listBottom)
            return ScrollVisibility.PARTIAL_BOTTOM;
        if (childTop < listTop && childBottom <= listBottom)
            return ScrollVisibility.ABOVE_BOTTOM;
        if (childTop < listTop && childBottom > listBottom)
            return ScrollVisibility.PARTIAL_BOTTOM;
        return ScrollVisibility.PARTIAL_BOTTOM;
    }
}
