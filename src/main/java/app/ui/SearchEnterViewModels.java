/*
 * Finds the SearchEnterViewModel and its search parameters for a fragment or a view. Both
 * parameter lookups first locate the nearest SceneHost5 fragment, which is searched for only when
 * its activity passes the SAF check. That host and the activity give a scope key for the static
 * searchParamMap, and a cached entry there is returned first. Otherwise the view model from
 * SafViewModelProviders supplies searchParam. getViewModel fills a missing searchParam through
 * getSearchParamByFragment, so the cache and provider paths stay in step.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.model.SearchEnterViewModel;

public final class SearchEnterViewModels {
    public static SearchEnterViewModel getViewModel(Fragment fragment, HostActivity activity) {
        // Without a host activity no provider can be reached, so a fresh unscoped model is
        // returned instead of null.
        if (activity == null) {
            return new SearchEnterViewModel();
        }
        // Under SAF, a fragment no longer attached to an activity gets a throwaway model instead
        // of a provider lookup.
        if (SafFeature.isEnabled() && SAFHelper.isSafEnabled(activity, fragment) && fragment != null && fragment.getActivity() == null) {
            return new SearchEnterViewModel();
        }
        SearchEnterViewModel viewModel = SafViewModelProviders.getViewModelProviderForFragment(fragment, activity).get(SearchEnterViewModel.class);
        // searchParam is filled once, lazily; later calls keep the stored value.
        if (viewModel.searchParam == null) {
            viewModel.searchParam = getSearchParamByFragment(fragment, activity);
        }
        return viewModel;
    }

    public static SearchParams2 getSearchParamByView(View view, HostActivity hostActivity) {
        if (hostActivity == null) {
            return null;
        }
        Fragment fragmentByView = null;
        // Fragment lookup order: the SAF context holder's scene host first, then the view's own
        // fragment walked up to a SceneHost5.
        if (view != null) {
            DynamicCardHost findSafContextHolder = SAFExtensionKt.findSafContextHolder(view.getContext());
            SceneHost5 sceneHost = findSafContextHolder != null ? findSafContextHolder.getSceneHost() : null;
            if (sceneHost != null) {
                fragmentByView = (Fragment) sceneHost;
            } else {
                // Defaults to true when the view's context yields no activity, so the fragment
                // walk is still tried.
                boolean safActivity = true;
                if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                    Activity activityFromContext = SAFExtensionKt.getActivityFromContext(view.getContext());
                    safActivity = SafConfig.isEnabled() ? activityFromContext instanceof SafActivity
                            : activityFromContext instanceof SafActivity && ((SafActivity) activityFromContext).getEnableSAF();
                }
                if (safActivity) {
                    // Walk up from the view's fragment to the closest scene host
                    Fragment viewFragment = ViewTagHelper.findFragment(view);
                    if (viewFragment != null) {
                        Context viewContext = viewFragment.getContext();
                        Activity viewActivity = viewContext != null ? SAFExtensionKt.getActivityFromContext(viewContext) : null;
                        // The walk runs only when the fragment's activity passes the SAF check:
                        // with SafConfig enabled, being a SafActivity suffices; otherwise
                        // getEnableSAF must also be true.
                        if (SafConfig.isEnabled() ? viewActivity instanceof SafActivity
                                : viewActivity instanceof SafActivity && ((SafActivity) viewActivity).getEnableSAF()) {
                            do {
                                if (viewFragment instanceof SceneHost5) {
                                    fragmentByView = viewFragment;
                                    break;
                                }
                                viewFragment = viewFragment.getParentFragment();
                            } while (viewFragment != null);
                        }
                    }
                }
            }
        }
        // A second walk, from the found fragment, picks the SceneHost5 used for the scope key; it
        // stays null when the SAF check fails or no ancestor is a SceneHost5.
        SceneHost5 safSceneHost = null;
        if (fragmentByView != null) {
            Context context = fragmentByView.getContext();
            Activity activityFromContext2 = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
            if (SafConfig.isEnabled() ? activityFromContext2 instanceof SafActivity
                    : activityFromContext2 instanceof SafActivity && ((SafActivity) activityFromContext2).getEnableSAF()) {
                Fragment current = fragmentByView;
                do {
                    if (current instanceof SceneHost5) {
                        safSceneHost = (SceneHost5) current;
                        break;
                    }
                    current = current.getParentFragment();
                } while (current != null);
            }
        }
        Integer scopeKey = SAFHelper.getScopeKey(safSceneHost, hostActivity);
        // The static map is consulted before any view model, so a cached entry always wins.
        SearchParams2 cachedParam = (SearchParams2) SearchEnterViewModel.searchParamMap.get(scopeKey);
        if (cachedParam != null) {
            return cachedParam;
        }
        // Unlike getSearchParamByFragment, under SAF a missing fragment returns null here too, not
        // only a detached one.
        if (SafFeature.isEnabled() && SAFHelper.isSafEnabled(hostActivity, fragmentByView) && (fragmentByView == null || fragmentByView.getActivity() == null)) {
            return null;
        }
        return SafViewModelProviders.getViewModelProviderForFragment(fragmentByView, hostActivity).get(SearchEnterViewModel.class).searchParam;
    }

    public static SearchParams2 getSearchParamByFragment(Fragment fragment, HostActivity activity) {
        if (activity == null) {
            return null;
        }
        SceneHost5 safSceneHost = null;
        if (fragment != null) {
            Context context = fragment.getContext();
            Activity activityFromContext = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
            if (SafConfig.isEnabled() ? activityFromContext instanceof SafActivity
                    : activityFromContext instanceof SafActivity && ((SafActivity) activityFromContext).getEnableSAF()) {
                Fragment current = fragment;
                do {
                    if (current instanceof SceneHost5) {
                        safSceneHost = (SceneHost5) current;
                        break;
                    }
                    current = current.getParentFragment();
                } while (current != null);
            }
        }
        Integer scopeKey = SAFHelper.getScopeKey(safSceneHost, activity);
        SearchParams2 cachedParam = (SearchParams2) SearchEnterViewModel.searchParamMap.get(scopeKey);
        if (cachedParam != null) {
            return cachedParam;
        }
        // Only a non-null detached fragment returns null here; a null fragment falls through to
        // the provider lookup.
        if (SafFeature.isEnabled() && SAFHelper.isSafEnabled(activity, fragment) && fragment != null && fragment.getActivity() == null) {
            return null;
        }
        return SafViewModelProviders.getViewModelProviderForFragment(fragment, activity).get(SearchEnterViewModel.class).searchParam;
    }
}
