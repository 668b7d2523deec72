/*
 * Adapter base that keeps a load state for each item beside the item list and shows a loading or
 * retry indicator on each bound row. setData replaces the list, resets every item to Normal and
 * rebinds everything.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashMap;
import java.util.List;

public abstract class StatefulListAdapter<D, VH extends LoadStateViewHolder> extends RecyclerAdapter<VH> {
    public List<? extends D> data = EmptyList2.INSTANCE;
    /**
     * Keyed by item equality, so duplicate equal items share one state entry.
     */
    public final HashMap<D, LoadState37> stateMap = new HashMap<>();

    @Override
    public void onBindViewHolder(final VH holder, int i, List<Object> list) {
        // Positions at or beyond data.size() bind nothing.
        if (i >= this.data.size()) {
            return;
        }

        final Object o = ListProtector.get(this.data, i);
        // An item with no entry gets null and falls to the final branch, which hides both
        // indicators.
        final LoadState37 state = this.stateMap.get(o);
        if (state == LoadState37.Loading) {
            holder.setRetryVisible(false);
            holder.showLoading();
        } else if (state == LoadState37.Retry) {
            holder.hideLoading();
            holder.setRetryVisible(true);
        } else {
            holder.hideLoading();
            holder.setRetryVisible(false);
        }

        // Payload 1 only refreshes the load state.
        if (!list.contains(1)) {
            // A plain bind has an empty payload list, so the superclass bind runs; a payload list
            // holding Integer 1 skips it and only refreshes the indicators.
            super.onBindViewHolder(holder, i, list);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final void setData(List<? extends D> list) {
        this.data = list;
        // Clearing first drops the states of removed items, and each new item starts at Normal, so
        // an earlier Loading or Retry state is lost.
        this.stateMap.clear();
        for (D item : this.data) {
            this.stateMap.put(item, LoadState37.Normal);
        }
        this.notifyDataSetChanged();
    }
}
