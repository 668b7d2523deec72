/*
 * Keeps one tip item for a RecyclerView whose adapter is an ItemAdapter2. attach records that
 * adapter and registers the scroll listener constructed with this controller, and removeTip
 * deletes the tipItem instance from the adapter's SpaceFeedItem list and notifies the removal.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class SubSpaceFeedTipController {
    public PagingLoader loader;
    public ItemAdapter2 adapter;
    public final KolOrderFeatureInfo tipItem = new KolOrderFeatureInfo();
    public boolean shown;
    public final ComponentSettingsKt scrollListener = new ComponentSettingsKt(this);

    /**
     * Must run after the RecyclerView has its adapter; a missing or other-typed adapter leaves
     * adapter null and makes removeTip do nothing.
     */
    public final void attach(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> recyclerAdapter = recyclerView.getAdapter();
        this.adapter = recyclerAdapter instanceof ItemAdapter2 ? (ItemAdapter2) recyclerAdapter : null;
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    public final void removeTip() {
        ItemAdapter2 itemAdapter2 = this.adapter;
        if (itemAdapter2 != null) {
            ArrayList<SpaceFeedItem> arrayList = itemAdapter2.items;
            if (arrayList != null) {
                // indexOf gives -1 when the tip is absent, so the check below leaves the list and
                // adapter untouched in that case.
                int indexOf = arrayList.indexOf(this.tipItem);
                if (indexOf > 0) {
                    ListProtector.remove(arrayList, indexOf);
                    RecyclerView.Adapter<?> recyclerAdapter = this.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemRemoved(indexOf);
                    }
                }
            }
        }
    }
}
