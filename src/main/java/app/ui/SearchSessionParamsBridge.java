/*
 * Handles the ec_add_session_params bridge call by storing the front-end params map on the current
 * search's SearchEcommerceModel. It locates a SAF fragment for the bridge's view, either from the
 * view context's SAF holder or by walking up from the fragment hosting the view. It also derives a
 * lifecycle owner from the bridge activity. Both go to SearchContextSourceLocator, and if any link
 * from there to the ecommerce model is null the params are dropped without error.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class SearchSessionParamsBridge extends SessionParamsBridgeBase {
    @Override
    public final void handle(SessionParamsModel sessionParamsModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        Fragment fragment = null;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        LifecycleOwner lifecycleOwner = null;
        View view;
        // Without a bridge context or view, fragment stays null and only the activity's lifecycle
        // owner is used to find the search context.
        if (bridgeSdkContext != null && (view = bridgeSdkContext.getView()) != null) {
            SafProvider safProvider = SAFExtensionKt.findSafContextHolder(view.getContext());
            SafFragment safFragment = safProvider != null ? safProvider.getSafFragment() : null;
            // A SAF fragment from the context holder is used directly, skipping the view-based
            // search below.
            if (safFragment != null) {
                fragment = (Fragment) safFragment;
            } else {
                // Starting true means that when no activity can be reached from the view context,
                // the fragment search below still runs.
                boolean safEnabled = true;
                if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                    Activity activityFromContext = SAFExtensionKt.getActivityFromContext(view.getContext());
                    // With SafSwitch on, any SafActivity qualifies; with it off, the activity must
                    // also report SAF as enabled.
                    safEnabled = SafSwitch.isEnabled() ? activityFromContext instanceof SafActivity
                            : (activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF();
                }
                if (safEnabled) {
                    Fragment fragmentFound = FragmentFinder.findFragment(view);
                    if (fragmentFound != null) {
                        Context context = fragmentFound.getContext();
                        Activity activityFromContext2 = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
                        // The same SAF test on the found fragment's activity, but here a null
                        // context or activity fails it, so fragment stays null.
                        if (SafSwitch.isEnabled() ? activityFromContext2 instanceof SafActivity
                                : (activityFromContext2 instanceof SafActivity) && ((SafActivity) activityFromContext2).getEnableSAF()) {
                            // Walk up the parent fragments until a SAF fragment is found.
                            Fragment f2 = fragmentFound;
                            // If no ancestor is a SafFragment, fragment remains null after the
                            // loop.
                            do {
                                if (f2 instanceof SafFragment) {
                                    fragment = f2;
                                    break;
                                }
                                f2 = f2.getParentFragment();
                            } while (f2 != null);
                        }
                    }
                }
            }
        }
        // The lifecycle owner comes from the bridge context's activity, independent of whether a
        // fragment was found.
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            Activity activity = bridgeSdkContext2.getActivity();
            if (activity != null) {
                lifecycleOwner = FollowStatusMapper.toLifecycleOwner(activity);
            }
        }
        // Either argument may be null; a null source ends the call without storing anything.
        SearchContextSource searchContextSource = SearchContextSourceLocator.from(fragment, lifecycleOwner);
        ImmutableSearchData immutableSearchData = searchContextSource != null ? searchContextSource.getImmutableData() : null;
        if (immutableSearchData != null) {
            SearchEcommerceModel searchEcommerceModel = immutableSearchData.getSearchEcommerceModel();
            if (searchEcommerceModel != null) {
                // The map is stored as returned by the model; its entries are not checked here.
                searchEcommerceModel.setSessionParamsFromFE(sessionParamsModel.getParams());
            }
        }
    }
}
