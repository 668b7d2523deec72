/*
 * Returns the shared card-container view model for a lifecycle owner and card type, using a
 * hosting fragment as the sharing scope when one is found and the owner's lifecycle otherwise.
 * Both paths key a process-wide concurrent cache by an identity hash plus card type name, build
 * the view model only on a miss and attach a closeable holding the key.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment;

import java.util.concurrent.ConcurrentHashMap;

public final class SearchCardVmProvider {
    /**
     * Fragment candidates are tried only while the SAF feature is on, and the first one found
     * decides the scope.
     */
    public static SearchCardContainerSharedVM getViewModelForOwner(LifecycleOwner owner, SearchCardType cardType) {
        // Strategy 1: share the view model through the hosting fragment
        if (SafFeature.isEnabled()) {
            if (SafEnabledSwitch.isEnabled() && owner instanceof Checkable2) {
                Fragment fragment = SearchFragmentLookup.checkableToFragment((Checkable2) owner);
                if (fragment != null) {
                    return getViewModelForFragment(fragment, cardType);
                }
            }
            if (SAFHelper.isRootFragmentSafEnabled() && owner instanceof SearchRootFragment) {
                return getViewModelForFragment((Fragment) owner, cardType);
            }
            // An owner that is not a host activity is passed on as null to the SAF fragment
            // search.
            HostActivity hostActivity = owner instanceof HostActivity ? (HostActivity) owner : null;
            Fragment fragment = SAFHelper.findSafFragment(hostActivity);
            if (fragment != null) {
                return getViewModelForFragment(fragment, cardType);
            }
        }

        // Strategy 2: Generic lifecycle-based fallback
        Lifecycle lifecycle = SAFHelper.resolveLifecycle(owner);
        // The key joins the lifecycle hash and card type, for example hash 4821 with a type named
        // LIST gives 4821-LIST, so each lifecycle holds one view model per card type.
        String key = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append(lifecycle.hashCode()).append('-').append(cardType.name()));
        ConcurrentHashMap<String, SearchCardContainerSharedVM> vmCache =
                (ConcurrentHashMap) SearchCardContainerSharedVM.CACHE.getValue();
        SearchCardContainerSharedVM cached = vmCache.get(key);
        if (cached == null) {
            SharedViewModelProvider provider = new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory());
            SearchCardContainerSharedVM vm = (SearchCardContainerSharedVM) provider.get(lifecycle, cardType.name(), SearchCardContainerSharedVM.class);
            cached = vm;
            vm.addCloseable(new CardKeyLease(key));
            // If another thread stored a view model for the key between get and putIfAbsent, that
            // stored instance wins and the one built here is not returned.
            SearchCardContainerSharedVM existing = vmCache.putIfAbsent(key, vm);
            if (existing != null) {
                cached = existing;
            }
        }
        return cached;
    }

    /**
     * Same caching as the lifecycle path, keyed by the fragment's hash and closed with a
     * CardKeyGuard; the lifecycle is resolved only on a miss.
     */
    public static SearchCardContainerSharedVM getViewModelForFragment(Fragment fragment, SearchCardType cardType) {
        String key = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append(fragment.hashCode()).append('-').append(cardType.name()));
        ConcurrentHashMap<String, SearchCardContainerSharedVM> vmCache =
                (ConcurrentHashMap) SearchCardContainerSharedVM.CACHE.getValue();
        SearchCardContainerSharedVM cached = vmCache.get(key);
        if (cached == null) {
            Lifecycle lifecycle = SAFHelper.resolveLifecycle(fragment);
            SharedViewModelProvider provider = new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory());
            SearchCardContainerSharedVM vm = (SearchCardContainerSharedVM) provider.get(lifecycle, cardType.name(), SearchCardContainerSharedVM.class);
            cached = vm;
            vm.addCloseable(new CardKeyGuard(key));
            SearchCardContainerSharedVM existing = vmCache.putIfAbsent(key, vm);
            if (existing != null) {
                cached = existing;
            }
        }
        return cached;
    }
}
