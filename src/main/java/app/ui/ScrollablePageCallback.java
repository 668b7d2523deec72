/*
 * Presenter subtype whose concrete subclasses must accept the RecyclerView they work with.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollablePageCallback extends PlayListPresenter {
    public abstract void attachRecyclerView(RecyclerView recyclerView);
}
