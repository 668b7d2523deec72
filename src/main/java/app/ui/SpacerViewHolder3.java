/*
 * View holder that resizes its container for DraftBoxTabItem rows, to full width and a height
 * equal to the item's index. Other items leave the layout as it was.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder3 extends BaseViewHolder15<ViewItem2> {

    public final View container;

    public SpacerViewHolder3(View container) {
        super(container);
        this.container = container;
    }

    @Override
    public void bind(ViewItem2 item, int position) {
        if (item instanceof DraftBoxTabItem) {
            int index = ((DraftBoxTabItem) item).index;
            // -1 is MATCH_PARENT. The height is the raw index value, read as pixels.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, index);
            ViewUtils5.setLayoutParams(container, params);
        }
    }
}
