/*
 * Handles a debounced tap on an entity card title. When the binder currently holds a view model,
 * the tap is forwarded to EntityTitleClickHandler with the view's context, the result item and the
 * title. The click is then logged as "click_info_title" whether or not that forwarding happened.
 * The logged parameters are the title's own mob parameters, copied with the universal rank taken
 * from the view model's mix feed.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.viewmodel.SearchHubNativeViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;

public final class SearchHubCardClickListener extends DebouncedClickListener {
    public final SearchHubViewBinder binder;
    public final SearchResultItem item;
    public final EntityCardTitle title;

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips both navigation and logging.
        if (view != null) {
            SearchHubNativeViewModel viewModel = this.binder.viewModel;
            if (viewModel != null) {
                Context context = view.getContext();
                SearchResultItem searchResultItem = this.item;
                EntityCardTitle entityCardTitle = this.title;
                ViewModelKt.getViewModelScope(viewModel);
                EntityTitleClickHandler.onTitleClick(context, searchResultItem, entityCardTitle);
            }
            SearchMobParams mobParams = this.title.tryGetMobParams();
            // universalRank stays null when there is no view model or mix feed, and the copy still
            // goes ahead with that null.
            Integer universalRank = null;
            SearchMobParams rankedMobParams = null;
            if (mobParams != null) {
                SearchHubNativeViewModel currentViewModel = this.binder.viewModel;
                if (currentViewModel != null) {
                    SearchMixFeedBase mixFeed = currentViewModel.mixFeed;
                    if (mixFeed != null) {
                        universalRank = mixFeed.universalRank;
                    }
                }
                rankedMobParams = SearchMobParams.copy(mobParams, null, universalRank, null, null, null, 3839);
            }
            // If the title supplies no mob parameters, logClick receives null for them but is
            // still called.
            SearchEventMobHelper.logClick(SearchEventMobHelper.INSTANCE, rankedMobParams, this.title.getGameInfo(), "click_info_title", null, null, 52);
        }
    }

    public SearchHubCardClickListener(SearchHubViewBinder searchHubViewBinder, SearchResultItem searchResultItem, EntityCardTitle entityCardTitle) {
        super(300L);
        this.binder = searchHubViewBinder;
        this.item = searchResultItem;
        this.title = entityCardTitle;
    }
}
