/*
 * Base binder that resets the holder's list to the top and swaps the adapter tracked in its
 * AdapterState, moving the data observer to the new adapter.
 */
package app.ui;

public abstract class SearchAdapterBinder {
    public final ViewHolderWrapper2 holder;
    public ItemMobParam mobParam;

    public SearchAdapterBinder(ViewHolderWrapper2 viewHolderWrapper2) {
        this.holder = viewHolderWrapper2;
        this.mobParam = new ItemMobParam();
    }

    public final void bindAdapter(RecyclerAdapter recyclerAdapter) {
        // The scroll reset happens even when the same adapter is bound again.
        this.holder.recyclerView.scrollToPosition(0);
        ViewHolderWrapper2 viewHolderWrapper2 = this.holder;
        final AdapterState adapterState = viewHolderWrapper2.state;
        if (adapterState.adapter != recyclerAdapter) {
            RecyclerAdapter recyclerAdapter2 = adapterState.adapter;
            if (recyclerAdapter2 != null) {
                try {
                    // A failure to unregister is reported and does not stop the swap.
                    recyclerAdapter2.unregisterAdapterDataObserver(adapterState.dataObserver);
                } catch (Exception e) {
                    ViewUtils5.report(e);
                }
            }
            adapterState.adapter = recyclerAdapter;
            // A new observer is created for each adapter rather than reusing the old one.
            adapterState.dataObserver = new StateAdapterObserver(adapterState);
            recyclerAdapter.registerAdapterDataObserver(adapterState.dataObserver);
        }
    }
}
