/*
 * Repository contract that fetches categorical and horizontal effect lists, manages selection
 * listeners, tags and the panel listener, and exposes collaborators such as the effect fetcher,
 * category repository and download tracker. EffectListSubject and its fetch listeners reach the
 * fetcher and category repository through a bound source.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest;

import java.util.List;

public interface StickerRepository5 {
    void addSelectionListener(SearchStickerRequest panel);

    void clearSelection();

    void fetchCategorical(CategoricalStickerFetcherRequest request);

    void fetchHorizontal(HorizontalEffectsFetcherRequest request);

    EffectFetchCallback8 getEffectsCallback();

    EffectListHandler getEffectListHandler();

    EffectCategoryQuery getCategoryRepository();

    EffectFilter5 getBindingStore();

    void setPanelListener(StickerPanelInfoFetcherRequest request);

    EffectSource getEffectSource();

    Flow2 getFetchState();

    void removeSelectionListener(SearchStickerRequest panel);

    FavoriteRepository getSearchController();

    PrefetchFilter getDownloadTracker();

    EffectApi2 getPanelState();

    EffectListenerApi getEffectFetcher();

    void invalidate();

    void setTags(List<String> request);
}
