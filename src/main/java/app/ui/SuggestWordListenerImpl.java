/*
 * Routes suggest-word events to a DiscoverAndSearchFragment: a word click stores the word as the
 * fragment's selectedWord, a search click starts a search with an empty query, and a refresh does
 * nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.discover.ui.DiscoverAndSearchFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestWordListenerImpl implements SuggestWordListener {
    public final DiscoverAndSearchFragment fragment;

    @Override
    public final void onRefresh() {
    }

    public SuggestWordListenerImpl(DiscoverAndSearchFragment discoverAndSearchFragment) {
        this.fragment = discoverAndSearchFragment;
    }

    @Override
    public final void onSearchClick(View view) {
        // While family pairing is enabled, the search is not started; a toast with R.string.it9,
        // built from the clicked view, is shown instead.
        if (ComplianceServiceProvider.getFamilyPairingService().isEnabled()) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(view);
            toastBuilder6.setTextRes(R.string.it9);
            toastBuilder6.show();
        } else {
            this.fragment.search("");
        }
    }

    @Override
    public final void onWordClick(Word word) {
        this.fragment.selectedWord = word;
    }
}
