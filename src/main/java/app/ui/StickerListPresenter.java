/*
 * Contract for a list presenter. Commands (select category, filter, refresh, reset, load more) go
 * in; items, initial load state, load-more state and extra data come out as LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;

import java.util.List;

public abstract interface StickerListPresenter<DATA> {
    abstract public void selectCategory(StickerSetCategory stickerSetCategory);

    abstract public void applyFilter(FilterParams2 filterParams);

    abstract public void refresh();

    abstract public void reset();

    abstract public void loadMore();

    abstract public LiveData<List<DATA>> getItems();

    abstract public LiveData<LoadState62> getLoadState();

    abstract public LiveData<LoadState62> getLoadMoreState();

    abstract public LiveData<Object> getExtraData();
}
