/*
 * Static shortcuts that look up an ISearchContextAbility through CompatSettings.get(). The lookup
 * is keyed by a view, fragment, feed item, result param or lifecycle owner, or returns the last or
 * current ability.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class SearchContextAbilityKt {

    public static final ISearchContextAbility fromView(View view) {
        return CompatSettings.get().forView(view);
    }

    public static final ISearchContextAbility fromFragment(Fragment fragment) {
        return CompatSettings.get().forFragment(fragment);
    }

    public static final ISearchContextAbility fromAweme(Aweme aweme) {
        return CompatSettings.get().forAweme(aweme);
    }

    public static final ISearchContextAbility fromParam(SearchResultParam searchResultParam) {
        return CompatSettings.get().forParam(searchResultParam);
    }

    public static final ISearchContextAbility fromOwner(LifecycleOwner lifecycleOwner) {
        return CompatSettings.get().forOwner(lifecycleOwner);
    }

    public static final ISearchContextAbility getLast() {
        return CompatSettings.get().getLast();
    }

    /**
     * EntityCardClickListener reads the search id and keyword from the state holder of the ability
     * returned here.
     */
    public static final ISearchContextAbility getCurrent() {
        return CompatSettings.get().getCurrent();
    }
}
