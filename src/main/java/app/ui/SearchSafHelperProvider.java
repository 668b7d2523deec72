/*
 * Zero-argument function that builds a SAF helper from the root fragment and its hosting activity
 * on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

public final class SearchSafHelperProvider extends Lambda implements Function0 {

    public final SearchRootFragment fragment;

    public SearchSafHelperProvider(final SearchRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchRootFragment rootFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only while it is attached.
        HostActivity host = rootFragment.requireActivity();
        return SAFHelper.createHelper(rootFragment, host);
    }
}
