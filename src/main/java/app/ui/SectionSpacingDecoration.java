/*
 * Spaces the non-header items of the given list. Each gets half of DpConverter2.toDp(4) on left
 * and right. An item also gets a bottom of the full value when none of the next seven items is a
 * MonthHeaderItem and at least seven more items follow it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SectionSpacingDecoration extends ItemSpacingDecoration5 {

    public final List<DiffItem> items;
    public final int sectionLength;
    public final int spacingDp;

    public SectionSpacingDecoration(List items) {
        this.items = items;
        this.sectionLength = 7;
        this.spacingDp = 4;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        Object item = ListUtils17.getItem(position, items);
        // Null items and headers return early, so their Rect stays as passed in.
        if (item == null || item instanceof MonthHeaderItem) return;

        outRect.right = outRect.left = DimensionUtils2.toPixels(DpConverter2.toDp(spacingDp) / 2);

        List<DiffItem> list = items;
        int endSection = Math.min(position + sectionLength, list.size());

        // 检查当前段内是否有标题
        boolean hasHeader = false;
        // Example: position 3 in a list of 20 scans indexes 4 through 10, and a header at 9 blocks
        // the bottom spacing.
        for (int i = position + 1; i <= endSection && i < list.size(); i++) {
            Object nextItem = ListProtector.get(list, i);
            if (nextItem instanceof MonthHeaderItem) {
                hasHeader = true;
                break;
            }
        }

        // 只在非标题项之间添加间距
        if (!hasHeader && position + sectionLength < list.size()) {
            // Example: in a 12-item list without headers, positions 0 to 4 get the bottom offset,
            // but position 5 does not, because 5 + 7 = 12 is not below 12.
            outRect.bottom = DimensionUtils2.toPixels(DpConverter2.toDp(spacingDp));
        }
    }
}
