/*
 * Adapts a SearchFragment to ContainerProvider, supplying the fragment, the context of its view,
 * and a text identifier built from the hosting activity's hash.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;

public final class SearchFragmentHost implements ContainerProvider {
    public final SearchFragment fragment;

    public SearchFragmentHost(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public final Context getContext() {
        SearchFragment searchFragment = this.fragment;
        // Returns null when the fragment is null or has no view, for example before its view is
        // created.
        Context context = null;
        if (searchFragment != null) {
            View view = searchFragment.getView();
            if (view != null) {
                context = view.getContext();
            }
        }
        return context;
    }

    @Override
    public final String getIdentifier() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("SearchFragment");
        builder.append('_');
        HostActivity activity = this.fragment.getActivity();
        Integer activityHash = activity != null ? Integer.valueOf(activity.hashCode()) : null;
        // A null hash is appended as the text null, giving SearchFragment_null when no activity is
        // attached.
        builder.append(activityHash);
        return StringBuilderPool.release(builder);
    }
}
