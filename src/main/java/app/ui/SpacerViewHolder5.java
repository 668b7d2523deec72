/*
 * Spacer row whose height is set from an EmptyItem2's position; any other item type leaves the
 * view unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class SpacerViewHolder5 extends SpaceCommentBaseHolder {
    public final View itemView;

    public SpacerViewHolder5(View view) {
        super(view);
        itemView = view;
    }

    @Override
    public void bind(PollListItem item, ExtraParamMarker extra) {
        if (!(item instanceof EmptyItem2)) {
            return;
        }
        EmptyItem2 emptyItem = (EmptyItem2) item;
        if (emptyItem == null) {
            return;
        }

        // If the view has no layout params, the height is left as it is.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            // position is used directly as the height in pixels, e.g. position 80 makes the row 80
            // px tall; requestLayout makes the change take effect on the next layout pass.
            layoutParams.height = emptyItem.position;
            ViewUtils5.applyLayoutParams(itemView, layoutParams);
            itemView.requestLayout();
        }
    }
}
