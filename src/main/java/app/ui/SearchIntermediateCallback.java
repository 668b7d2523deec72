/*
 * Bridges an intermediate-search listener to a search result fragment. It reads and writes flags
 * and timestamps on the fragment's start view model, and it runs a search only when the fragment
 * is in the intermediate state. Every accessor copes with a missing view model: reads fall back to
 * false or a fresh empty map, and writes are skipped.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService;
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.HashMap;

public final class SearchIntermediateCallback implements SearchIntermediateListener {

    public final SearchResultFragmentNew fragment;

    public SearchIntermediateCallback(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean getIntermediateFlag() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        return viewModel != null && viewModel.intermediateFlag;
    }

    @Override
    public void markIntermediateDone() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            viewModel.intermediateDone = true;
        }
    }

    @Override
    public HashMap<String, Long> getTimestampMap() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            HashMap<String, Long> map = viewModel.timestampMap;
            if (map != null) {
                return map;
            }
        }
        // The fallback map is new on each call and never attached to the view model, so entries
        // put into it are lost.
        return new HashMap<>();
    }

    @Override
    public void submitSearch(SearchResultParam param) {
        // A search submitted outside the intermediate state, or with a null or empty keyword, is
        // dropped before any side effect.
        if (!SearchStateViewModel.isSearchIntermediate(fragment.getSearchState())) {
            return;
        }

        String keyword = param.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Steps run in this order: prepare the result container if one is needed, record stats,
        // store the param on the view model, then hand it to onSearchParamReady.
        if (fragment.needsNewSearchContainer(param)) {
            fragment.onResultShown();
        }

        DynamicStats.recordSearch(0, param);

        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            viewModel.searchResultParam = param;
        }

        fragment.onSearchParamReady(param, false);

        Aweme aweme = fragment.getCurrentAweme();
        // When the current item is an ad, the ad search service, if one is registered, is told the
        // keyword.
        if (aweme != null && aweme.isAd()) {
            ISearchAdMainService service = ServiceManager.get().getService(ISearchAdMainService.class);
            if (service != null) {
                service.onAdSearch(aweme, param.getKeyword());
            }
        }
    }
}
