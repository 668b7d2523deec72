/*
 * Adds spacing on top of the superclass offsets only when spacingEnabled is false, and lays items
 * out as rows of three. Positions 0 to 2 get half of SPACING below and later positions get half
 * above. Every position except 2, 5, 8 and so on gets SPACING on the right.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SkuEdgeSpacingDecoration extends ItemSpacingDecoration5 {
    public final boolean spacingEnabled;

    public SkuEdgeSpacingDecoration(boolean z) {
        this.spacingEnabled = z;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (!this.spacingEnabled) {
            if (childAdapterPosition <= 2) {
                rect.bottom = SkuGridView.SPACING / 2;
            } else {
                rect.top = SkuGridView.SPACING / 2;
            }
            if ((childAdapterPosition + 1) % 3 != 0) {
                rect.right = SkuGridView.SPACING;
            }
        }
    }
}
