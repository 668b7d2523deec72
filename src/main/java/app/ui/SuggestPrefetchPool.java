/*
 * Supplies prefetched suggest holders by calling createSuggestViewHolder on the manager's factory
 * with the manager's container, both read at each creation.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 推荐预加载 ViewHolderPool
 */
public final class SuggestPrefetchPool extends ViewHolderPrefetchPool {

    public final SugViewHolderManager holderManager;

    public SuggestPrefetchPool(SugViewHolderManager holderManager) {
        this.holderManager = holderManager;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        return this.holderManager.factory.createSuggestViewHolder(holderManager.container);
    }

}
