/*
 * Child attach listener. For each item view attached to the list, it looks up the view's row and
 * publishes the row's first value with a one-based position on scrollDebounceSubject.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Pair;

public final class StickerItemClickListener implements ChildAttachListener5 {
        @Override // ChildAttachListener
        public final void onChildViewAttached(View view) {
            int adapterPos = listView.getRecyclerView().getChildAdapterPosition(view);
            List data = listView.getAdapter().getData();
            TripleSubscriber<?, ?, ?> item = (TripleSubscriber<?, ?, ?>) ListUtils17.getOrNull(listView.clampPosition(adapterPos), data);
            // The adapter position is clamped before lookup, and a lookup that gives null emits
            // nothing.
            if (item != null) {
                // Position 0 is sent as 1.
                listView.scrollDebounceSubject.onNext(new Pair<>(item.first, adapterPos + 1));
            }
        }

        public final BaseStickerListView listView;

        @Override // ChildAttachListener
        public final void onChildViewDetached(View view) {
        }

        public StickerItemClickListener(BaseStickerListView listView) {
            this.listView = listView;
        }
}
