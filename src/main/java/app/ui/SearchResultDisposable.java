/*
 * Disposable tied to a fragment's listener field: dispose clears that field, and it reports
 * disposed whenever the field is null, even if other code cleared it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;

public final class SearchResultDisposable implements Disposable {

    public final SearchResultFragmentNew fragment;

    public SearchResultDisposable(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isDisposed() {
        return fragment.listener == null;
    }

    @Override
    public void dispose() {
        fragment.listener = null;
    }
}
