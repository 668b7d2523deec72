/*
 * Base adapter that lets rows claim grid span widths. Attaching to a RecyclerView that uses a
 * GridLayoutManager installs a SpanLookupCallback built from this adapter, and subclasses override
 * getSpanSize.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpanAwareAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public int getSpanSize(int position, GridLayoutManager layoutManager) {
        // By default each row takes one column.
        return 1;
    }

    @Override // RecyclerAdapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new SpanLookupCallback(this, layoutManager, 0));
    }

    @Override // RecyclerAdapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Rows with FullSpanLayoutParams get fullSpan only for the header view type,
        // Integer.MIN_VALUE + 2. FooterWrapperAdapter overrides this for its footer.
        if (layoutParams != null && (layoutParams instanceof FullSpanLayoutParams)) {
            ((FullSpanLayoutParams) layoutParams).fullSpan = getItemViewType(viewHolder.getLayoutPosition()) == Integer.MIN_VALUE + 2;
        }
    }
}
