/*
 * Contract for one sticker panel page: clearing, loading, category selection, streams of data
 * events and page results, and the page's root view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;

import java.util.List;

import kotlin.Pair;

public interface StickerPanelCallback4<DATA> {
    public abstract void clear();
    public abstract void loadData();
    public abstract void selectCategory(StickerSetCategory stickerSetCategory);

    /**
     * PanelPagerAdapter calls onAttached when the page's view is added to the pager and onDetached
     * when it is removed.
     */
    public abstract void onAttached();
    public abstract void onDetached();

    Observable4<TripleSubscriber<DATA, Integer, DownloadState7>> getDataEvents();
    Observable4<Pair<List<DATA>, Integer>> getPageResult();

    public abstract View getView();

}
