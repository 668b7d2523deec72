/*
 * Finds the SearchLynxAwemeListRepoViewModel for the current search owner, scoped to that owner's
 * fragment or host activity. It returns null when the load-more config value is not 1, when no
 * owner is registered, when the owner is neither a Fragment nor a HostActivity, or when no
 * provider is obtained. Because the ViewModel comes from the owner's provider, repeated calls for
 * the same owner return the same instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.viewmodel.SearchLynxAwemeListRepoViewModel;

public final class SearchRepoLocator {

    public static SearchLynxAwemeListRepoViewModel locateRepo() {
        // Feature gate: any config value other than 1, such as 0 or 2, disables the lookup.
        if (((Number) LoadmoreConfig.lazyValue.getValue()).intValue() != 1) {
            return null;
        }
        SearchLynxAwemeListRepoViewModel repoViewModel;
        LifecycleOwner owner = SearchOwnerRegistry.currentOwner();
        if (owner == null) {
            return null;
        }

        // A Fragment owner gets a ViewModel scoped to the fragment itself, separate from one
        // scoped to its activity.
        if (owner instanceof Fragment) {
            ViewModelProvider provider = ViewModelProviders.of((Fragment) owner);
            if (provider != null) {
                repoViewModel = provider.get(SearchLynxAwemeListRepoViewModel.class);
                return repoViewModel;
            }
        } else if (!(owner instanceof HostActivity)) {
            return null;
        } else {
            ViewModelProvider provider = ViewModelProviders.of((HostActivity) owner);
            if (provider != null) {
                repoViewModel = provider.get(SearchLynxAwemeListRepoViewModel.class);
                return repoViewModel;
            }
        }
        // Reached only when the provider is null.
        repoViewModel = null;
        return repoViewModel;
    }
}
