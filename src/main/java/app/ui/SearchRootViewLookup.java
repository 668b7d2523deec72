/*
 * Zero-argument function that looks up one fixed child view in the given root fragment's view on
 * each invoke.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SearchRootViewLookup extends Lambda implements Function0 {

    public final SearchRootFragment fragment;

    public SearchRootViewLookup(final SearchRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View view = this.fragment.getView();
        // Returns null when the fragment has no view, either not yet created or already destroyed,
        // or when no view has that id.
        return view != null ? view.findViewById(R.id.i4p) : null;
    }
}
