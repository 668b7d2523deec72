/*
 * Adds horizontal spacing around RecyclerView items according to kind. Kind 0 gives each visible
 * item equal side gaps. Kind 1 gives a fixed trailing gap plus a wider leading gap before the
 * first item, mirrored for RTL. Other kinds keep the base offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Item decoration whose horizontal spacing depends on kind.
public class SpacingItemDecoration14 extends ItemDecorationBase {
    public final int kind;

    public SpacingItemDecoration14(int kind) {
        this.kind = kind;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        switch (kind) {
            case 0: {
                super.getItemOffsets(outRect, view, recyclerView, state);
                // Views with visibility 8 (View.GONE) return early with only the base offsets.
                if (view.getVisibility() == 8) {
                    return;
                } else {
                    outRect.left = DimenUtils3.toPx(DpConverter.toDp(2));
                    outRect.right = DimenUtils3.toPx(DpConverter.toDp(2));
                }
                break;
            }
            case 1: applyItemSpacing1(this, outRect, view, recyclerView, state); break;
            default: super.getItemOffsets(outRect, view, recyclerView, state); break;
        }
    }

    public static final void applyItemSpacing1(SpacingItemDecoration14 $receiver, Rect outRect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        {int position = recyclerView.getChildAdapterPosition(view);
            int spacing = DimenUtils3.toPx(DpConverter.toDp(8));
            int firstItemSpacingDp = 16;
            // The first item gets extra space on its leading edge.
            outRect.left = RtlUtils.isRtl() ? spacing : (position == 0 ? DimenUtils3.toPx(DpConverter.toDp(firstItemSpacingDp)) : 0);
            if (RtlUtils.isRtl()) {
                if (position == 0) {
                    spacing = DimenUtils3.toPx(DpConverter.toDp(firstItemSpacingDp));
                } else {
                    spacing = 0;
                }
            }

            outRect.right = spacing;}
    }

}
