/*
 * Handles searchOpenKeyboardWhenResume by asking the search page to open the keyboard when it
 * resumes. The activity comes from the bridge context, with SearchContextHolder as a fallback. The
 * scene host comes from the view's SAF context holder, or else from a walk up the fragment tree
 * starting at the view. If the activity is a HostActivity and SAFHelper accepts it together with
 * the scene host, an OpenKeyboardWhenResumeAction(true) is bound to the search input state and an
 * empty result is returned. Otherwise code 0 is reported.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class SearchOpenKeyboardWhenResumeMethod extends SearchOpenKeyboardWhenResumeMethodBase {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        Activity activity;
        // Stays null when neither lookup finds a scene host, and is then passed to SAFHelper as
        // null.
        SceneHost5 obj = null;
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // The bridge context's activity takes priority; the holder is consulted only when the
        // context or its activity is null.
        if (bridgeSdkContext == null || (activity = bridgeSdkContext.getActivity()) == null) {
            activity = SearchContextHolder.getActivity();
        }
        BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            View view = bridgeSdkContext2.getView();
            if (view != null) {
                DynamicCardHost findSafContextHolder = SAFExtensionKt.findSafContextHolder(view.getContext());
                // The fragment walk runs only when the view has no SAF context holder or that
                // holder has no scene host.
                if (findSafContextHolder == null || (obj = findSafContextHolder.getSceneHost()) == null) {
                    // Defaults to true, so a view whose context yields no activity still goes on
                    // to the fragment lookup.
                    boolean safEnabled = true;
                    if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                        Activity activityFromContext = SAFExtensionKt.getActivityFromContext(view.getContext());
                        // With SafConfig enabled, being a SafActivity is enough; otherwise the
                        // activity must also return true from getEnableSAF.
                        safEnabled = SafConfig.isEnabled() ? (activityFromContext instanceof SafActivity) : (activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF();
                    }
                    if (safEnabled) {
                        Fragment findFragment = ViewTagHelper.findFragment(view);
                        if (findFragment != null) {
                            Context context = findFragment.getContext();
                            Activity activityFromContext2 = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
                            // The same SAF test is applied again, this time to the activity
                            // reached through the found fragment's context; a fragment without a
                            // context fails it.
                            if (SafConfig.isEnabled() ? (activityFromContext2 instanceof SafActivity) : (activityFromContext2 instanceof SafActivity) && ((SafActivity) activityFromContext2).getEnableSAF()) {
                                // Walk up the fragment tree to the nearest scene host
                                do {
                                    if (findFragment instanceof SceneHost5) {
                                        obj = (SceneHost5) findFragment;
                                        break;
                                    }
                                    findFragment = findFragment.getParentFragment();
                                } while (findFragment != null);
                            }
                        }
                    }
                }
            }
        }
        // A null activity, an activity that is not a HostActivity, or a rejected scene host all
        // fall through to the error at the end.
        if (activity != null && (activity instanceof HostActivity)) {
            if (SAFHelper.isSafFragmentValid(obj, activity)) {
                ISearchContextAbility searchContextAbility = SAFHelper.getSearchContextAbility((HostActivity) activity, obj);
                // A missing search context ability or input state still counts as success: the
                // result is sent even though no action was bound.
                if (searchContextAbility != null) {
                    BaseCardBinder<SearchInputState> searchInputState = searchContextAbility.getSearchInputState();
                    if (searchInputState != null) {
                        searchInputState.bind(new OpenKeyboardWhenResumeAction(true));
                    }
                }
                BridgeSdkContext bridgeSdkContext3 = IBridgeSdkContext;
                completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(SearchOpenKeyboardWhenResumeResultModel.class, bridgeSdkContext3 != null ? bridgeSdkContext3.getContainerID() : null), "");
                return;
            }
        }
        // This is reached only when the success path above did not return; it reports code 0 with
        // a fixed message.
        BridgeErrorHelper.reportError(completionBlock, 0, "Container's activity is null or not SearchResultActivity!", null, 4);
    }
}
