/*
 * Zero-argument function that builds a new SearchRootFragment each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import kotlin.jvm.functions.Function0;

public final class SearchRootFragmentFactory2 extends Lambda implements Function0 {
    public SearchRootFragmentFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SearchRootFragment();
    }
}
