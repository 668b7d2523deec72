/*
 * On failure, gets the failed text for argument 0 from the registered ISearchService and writes it
 * into the host page's R.id.zjd TextView; if that view is not found, nothing is updated.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchFailedTextUpdater implements SearchFailedCallback {
    public final SearchSuggestHolder host;

    public SearchFailedTextUpdater(SearchSuggestHolder searchSuggestHolder) {
        this.host = searchSuggestHolder;
    }

    @Override
    public final void onFailed() {
        String failedText = ServiceManager.get().getService(ISearchService.class).getFailedText(0);
        TextView view = (TextView) this.host.pageFragment.pageView.findViewById(R.id.zjd);
        if (view != null) {
            view.setText(failedText);
        }
    }
}
