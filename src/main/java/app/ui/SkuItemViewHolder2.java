/*
 * Holds one SKU item inside a FrameLayout built from the flow view's context, and caches the item
 * view the adapter adds so that later binds reuse it.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for SKU items.
 */
public final class SkuItemViewHolder2 extends RecyclerView.ViewHolder {

    public SkuItemView2<?> boundView;
    public final SkuItemAdapter3 adapter;

    public SkuItemViewHolder2(SkuItemAdapter3 adapter) {
        super(new FrameLayout(adapter.flowView.getContext()));
        this.adapter = adapter;
    }
}
