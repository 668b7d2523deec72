/*
 * Contract for the search result page that feature code works through. It exposes the page's list
 * view, search id, keyword, label name and tags, its dual-stream and survey view models, search
 * parameters, doodle config, event callback and state holders. It also lets callers refresh the
 * feed, set the keyword and label, and bind a seed request listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.viewmodel.SurveyViewModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.DualStreamViewModel;

public interface SearchPageHost {
    String getPageTag();
    String getSearchTag();
    RecyclerView getRecyclerView();
    String getSearchId();
    TopMixFeedModel refreshFeed(boolean cursor);
    StreamRoot getSearchState();
    FragmentDataOwner getSearchContext();
    ListCallback getPageState();
    void setLabelName(String feed);
    void setKeyword(String keyword);
    void bindListener(AwemePoolSeedRequest awemePoolSeedRequest);
    SearchEventCallback getEventCallback();
    DualStreamViewModel getDualStreamViewModel();
    SurveyViewModel getSurveyViewModel();
    String getKeyword();
    SearchResultParam getSearchParam();
    GlobalDoodleConfig getGlobalDoodleConfig();
    String getLabelName();
    
    /**
     * Returns the presenter typed to the mixed feed fragment.
     */
    VisualSearchResultPresenter<SearchJediMixFeedFragment> getFeedFragmentHolder();
}
