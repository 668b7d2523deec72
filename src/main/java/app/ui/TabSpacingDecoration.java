/*
 * Sets vertical spacing for items in a PowerList, on top of the offsets from the base decoration.
 * TagCategoryPowerItem headers get a 4 dp top gap at position 0 and 18 dp elsewhere, and their
 * bottom is left as the base set it. Every other item gets 6 dp above and below.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabSpacingDecoration extends BaseItemDecoration {
   public final PowerList recyclerView;

   public TabSpacingDecoration(PowerList recyclerView) {
      super(recyclerView.getContext());
      this.recyclerView = recyclerView;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      // A negative adapter position keeps only the base decoration's offsets.
      if (position < 0) {
         return;
      }

      if (this.recyclerView.getState().getItem(position) instanceof TagCategoryPowerItem) {
         int spacing;
         if (position == 0) {
            spacing = 4;
         } else {
            spacing = 18;
         }

         outRect.top = DimensionUtilsKt.getPx(DpConverter.getDp(spacing));
      } else {
         outRect.top = DimensionUtilsKt.getPx(DpConverter.getDp(6));
         outRect.bottom = DimensionUtilsKt.getPx(DpConverter.getDp(6));
      }

   }
}
