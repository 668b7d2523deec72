/*
 * Footer adapter that hands footer creation and binding to a BaseStickerListView, passing the
 * current load state. It wraps the DataListAdapter given at construction.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerFooterAdapter extends FooterAdapter {
        @Override // FooterAdapter
        public final void bindFooter(RecyclerView.ViewHolder viewHolder, LoadState62 loadState62) {
            listView.bindFooterState(viewHolder, loadState62);
        }

        @Override // FooterAdapter
        public final RecyclerView.ViewHolder createFooter(ViewGroup viewGroup) {
            return listView.createViewHolder(viewGroup);
        }

        public final BaseStickerListView listView;

        /**
         * The footer state starts as NONE, taken from FooterAdapter.
         */
        public StickerFooterAdapter(BaseStickerListView baseStickerListView, DataListAdapter dataListAdapter) {
            super(dataListAdapter);
            this.listView = baseStickerListView;
        }
}
