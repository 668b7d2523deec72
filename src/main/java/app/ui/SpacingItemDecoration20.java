/*
 * Item decoration for a two-span grid that sets offsets only for items whose layout params are
 * span-aware; any other view keeps the offsets it arrives with. With includeEdge set, every item
 * gets the horizontal spacing on both sides and the vertical spacing below it. Items whose adapter
 * position is below spanCount (2), such as 0 and 1, also get the vertical spacing on top.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration20 extends ItemDecorationBase {
    public final int verticalSpacing;
    public final int horizontalSpacing;
    public final int spanCount = 2;

    public final boolean includeEdge = true;

    public SpacingItemDecoration20(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof SpanLayoutParams) {
            SpanLayoutParams params = (SpanLayoutParams) lp;
            int spanIndex = params.getSpanIndex();
            if (this.includeEdge) {
                outRect.right = outRect.left = this.horizontalSpacing;
                if (params.getViewAdapterPosition() < this.spanCount) {
                    outRect.top = this.verticalSpacing;
                }
                outRect.bottom = this.verticalSpacing;
                return;
            }
            // Without edges, the first span has no left gap, the last span has no right gap, and
            // each inner side gets half of the horizontal spacing.
            outRect.left = spanIndex == 0 ? 0 : this.horizontalSpacing / 2;
            outRect.right = spanIndex == this.spanCount - 1 ? 0 : this.horizontalSpacing / 2;
            outRect.top = this.verticalSpacing;
        }
    }
}
