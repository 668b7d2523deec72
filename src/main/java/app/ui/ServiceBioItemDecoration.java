/*
 * Spaces service bio list rows. When the item has a header, every row after the first gets an 8 dp
 * leading side gap; otherwise every row after the first gets an 8 dp top gap.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceBioItemDecoration extends RecyclerView.ItemDecoration {
    public final ServiceBioItem item;

    public ServiceBioItemDecoration(ServiceBioItem serviceBioItem) {
        this.item = serviceBioItem;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (this.item.getHeader() != null) {
            // Position 0 and RecyclerView.NO_POSITION (-1) both land here, so the first row and
            // views without an adapter position get no offset.
            if (childAdapterPosition <= 0) {
                rect.left = 0;
                rect.right = 0;
                return;
            }
            // The gap goes on the left in left-to-right layouts and on the right under RTL, so it
            // always leads the row.
            rect.left = DimenUtils3.toPixelSize(ViewPaddingUtils.isRtl() ? DpConverter.toPx(0) : DpConverter.toPx(8));
            rect.right = DimenUtils3.toPixelSize(ViewPaddingUtils.isRtl() ? DpConverter.toPx(8) : DpConverter.toPx(0));
            return;
        }
        if (childAdapterPosition <= 0) {
            rect.top = 0;
        } else {
            rect.top = (int) ResourceUtils4.dpToPx(8.0f);
        }
    }
}
