/*
 * Presents a smart-search result list fragment as a FragmentProvider, giving its fragment, the
 * context of its view and an identifier tied to its activity. The context and identifier are read
 * fresh on each call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.SmartSearchGeneralListFragment;

public final class SmartSearchTabHost implements FragmentProvider {

    public final SmartSearchGeneralListFragment fragment;

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public final Context getContext() {
        // Returns null before the fragment's view exists or after it is destroyed.
        View view = this.fragment.getView();
        return view != null ? view.getContext() : null;
    }

    @Override
    public final String getIdentifier() {
        // For an activity whose hash code is 12345, the builder holds
        // "SearchGeneralTabFragment_12345".
        StringBuilder builder = StringBuilderCache.obtain().append("SearchGeneralTabFragment_");
        HostActivity activity = this.fragment.getActivity();
        // Without an activity, null is appended, which StringBuilder renders as "null".
        return StringBuilderCache.build(builder.append(activity != null ? Integer.valueOf(activity.hashCode()) : null));
    }

    public SmartSearchTabHost(SmartSearchGeneralListFragment fragment) {
        this.fragment = fragment;
    }
}
