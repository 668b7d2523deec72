/*
 * Ties one RecyclerView and its adapter, used as the holder factory, to three pools, one for each
 * suggestion holder kind. Each pool keeps a reference back to this object and reads the factory
 * and container only when asked for a new holder.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SugPoolHolder {
    public final ViewGroup container;
    public final SugHolderFactory factory;
    public final RecommendHolderPool recommendPool;
    public final ResultHolderPool resultPool;
    public final ProductHolderPool productPool;

    public SugPoolHolder(RecyclerView recyclerView, EcSearchSugAdapter adapter) {
        this.container = recyclerView;
        this.factory = adapter;
        // The pools receive this object before its constructor finishes; they read its fields only
        // later, in createViewHolder.
        this.recommendPool = new RecommendHolderPool(this);
        this.resultPool = new ResultHolderPool(this);
        this.productPool = new ProductHolderPool(this);
    }
}
