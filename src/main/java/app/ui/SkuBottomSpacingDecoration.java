/*
 * Sets only the bottom offset of each item: even adapter positions get bottomSpacing and odd ones
 * get 8 dp. When the grid's SkuGridLayoutManager reports allItemsFit, no offset is added at all.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuGridLayoutManager;

public final class SkuBottomSpacingDecoration extends ItemSpacingDecoration5 {
    public final int bottomSpacing;

    public SkuBottomSpacingDecoration(int i) {
        this.bottomSpacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION; such a view gets no offset.
        if (childAdapterPosition == -1) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean z = false;
        if (layoutManager instanceof SkuGridLayoutManager) {
            SkuGridLayoutManager skuGridLayoutManager = (SkuGridLayoutManager) layoutManager;
            if (skuGridLayoutManager != null) {
                z = skuGridLayoutManager.allItemsFit;
            }
            if (z) {
                return;
            }
        }
        // For example, position 4 gets bottomSpacing and position 5 gets 8 dp rounded to pixels.
        if (childAdapterPosition % 2 == 0) {
            rect.bottom = this.bottomSpacing;
            return;
        }
        rect.bottom = DimensionUtils2.round(DpConverter2.dpToPx(8));
    }
}
