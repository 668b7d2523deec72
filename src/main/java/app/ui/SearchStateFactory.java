/*
 * Zero-argument function that creates a new SearchStateImpl from the root fragment and its
 * activity on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

public final class SearchStateFactory extends Lambda implements Function0 {

    public final SearchRootFragment fragment;

    public SearchStateFactory(final SearchRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws through requireActivity if the fragment is detached.
        return new SearchStateImpl(this.fragment.requireActivity(), this.fragment);
    }
}
