/*
 * Contract for the template search component: history storage, the network search source,
 * navigation to the search scene, and hooks for loading, enabled and exit state.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem;
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TemplateSearchController extends ComponentMarker {
    void addSearchItem(ResourceListener3 item);

    /**
     * onLoading takes a Boolean flag, and onResult receives the result data together with its
     * extra.
     */
    void fetchSearchResults(NavigationOptions options, Function1<? super Boolean, Unit> onLoading, Function2<? super SearchResultData, ? super SearchResultExtra, Unit> onResult);

    /**
     * Items are TemplateSearchHistoryItem, matching the presenter callbacks.
     */
    SearchHistoryDataSource<TemplateSearchHistoryItem> getHistoryDataSource();

    TemplateSearchSource<TemplateSearchNetApi> getSearchApi();

    ComponentRecordContext getSearchService();

    boolean isHistoryVisible();

    void navigateToSearch(Scene scene, NavigationOptions options);

    void removeSearchItem(ResourceListener3 item);

    /**
     * The callback is handed each item along with the page context.
     */
    void replaceSearchItems(TemplateSearchPageContext context, Function2<? super ResourceListener3, ? super TemplateSearchPageContext, Unit> callback);

    /**
     * The provider is a Boolean supplier, so it can be evaluated again on each check rather than
     * fixed once.
     */
    void setEnabledProvider(Function0<Boolean> provider);

    /**
     * Exit checker is also a Boolean supplier, kept separate from the enabled provider.
     */
    void setExitChecker(Function0<Boolean> checker);

    void setLoadingListener(Function1<? super Boolean, Unit> listener);

    void setOnItemClick(NavigationPopOptions options);

    void setSearchCallback(Function1<? super Boolean, Unit> callback);
}
