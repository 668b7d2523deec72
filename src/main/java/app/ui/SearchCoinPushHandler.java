/*
 * Reacts to push-message lifecycle callbacks for search-coin prompts by reporting each outcome
 * through SearchCoinPushManager and writing a log line. A shown push is reported as a show and a
 * click as result ok. A failure is reported as close only when it was a dismissal. Callbacks not
 * overridden here fall back to EmptyAlveVexListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

public final class SearchCoinPushHandler extends EmptyAlveVexListener {

    public final SearchCoinPushManager pushManager;

    public SearchCoinPushHandler(SearchCoinPushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public final void onPushShown(AlveVexMessage message) {
        SearchCoinPushManager.reportShow(this.pushManager);
        LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.lazyInstance;
        coinHelperHolder.getHelper().log("SearchCoinPushHandler, onAlveVexShow");
    }

    @Override
    public final void onPushFailed(AlveVexMessage message, boolean dismissed, String errorMessage) {
        // Failures that were not dismissals are neither reported nor logged.
        if (dismissed) {
            SearchCoinPushManager.reportResult(this.pushManager, "close", null, 6);
            LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.lazyInstance;
            coinHelperHolder.getHelper().log("SearchCoinPushHandler, onAlveVexDismiss");
        }
    }

    @Override
    public final void onPushAction(int action, AlveVexMessage message) {
        // The action code is not inspected, so every action is reported as ok.
        SearchCoinPushManager.reportResult(this.pushManager, "ok", null, 6);
        LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.lazyInstance;
        coinHelperHolder.getHelper().log("SearchCoinPushHandler, onAlveVexClick");
    }
}
