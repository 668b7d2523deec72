/*
 * Overwrites the superclass offsets for every item with 2 dp on left and right, none on top and 3
 * dp below, each truncated to whole pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SmallInsetDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        outRect.set((int) DisplayUtils.dpToPx(2.0f), 0, (int) DisplayUtils.dpToPx(2.0f), (int) DisplayUtils.dpToPx(3.0f));
    }
}
