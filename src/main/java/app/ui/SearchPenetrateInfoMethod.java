/*
 * Handles a search bridge call that forwards the caller's enterMethod, together with the current
 * search state, to the search result page. After checking enterMethod, it finds the host activity
 * from the bridge context and finds a scene host the same way the keyboard handler does. It then
 * builds a SearchResultParam from the param stored in SearchStartViewModel and the keyword held by
 * the search context ability. The page state's search_penetrate_info value is logged with that
 * param and a SearchEvent2 is posted. Code 1 is returned whenever enterMethod is non-empty, even
 * if no activity or valid scene host was found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;

import unnamed.CharSequenceHolder2;

public final class SearchPenetrateInfoMethod extends CharSequenceHolder2 {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        HostActivity activity;
        SceneHost5 obj = null;
        // The model is cast to CharSequenceHolder2.Param, and enterMethod is the only field read
        // from it.
        String enterMethod = ((CharSequenceHolder2.Param) model).getEnterMethod();
        // A null or empty enterMethod skips all the work and is reported as error code 0 at the
        // end.
        if (enterMethod != null && !TextUtils.isEmpty(enterMethod)) {
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            Context context;
            // Unlike the keyboard handler, there is no fallback here: without a bridge context or
            // its context, activity stays null and only the success result is sent.
            if (bridgeSdkContext != null && (context = bridgeSdkContext.getContext()) != null) {
                activity = ContextActivityUtils.getHostActivity(context);
            } else {
                activity = null;
            }
            BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
            if (bridgeSdkContext2 != null) {
                View view = bridgeSdkContext2.getView();
                if (view != null) {
                    DynamicCardHost findSafContextHolder = SAFExtensionKt.findSafContextHolder(view.getContext());
                    // The SAF context holder's scene host is used first; otherwise the nearest
                    // SceneHost5 among the view's fragment and its parents is used, subject to the
                    // SAF checks below.
                    if (findSafContextHolder == null || (obj = findSafContextHolder.getSceneHost()) == null) {
                        boolean safEnabled = true;
                        if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                            Activity activityFromContext = SAFExtensionKt.getActivityFromContext(view.getContext());
                            // With SafConfig enabled, being a SafActivity is enough; otherwise
                            // getEnableSAF must also return true.
                            safEnabled = SafConfig.isEnabled() ? (activityFromContext instanceof SafActivity) : (activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF();
                        }
                        if (safEnabled) {
                            Fragment findFragment = ViewTagHelper.findFragment(view);
                            if (findFragment != null) {
                                Context context2 = findFragment.getContext();
                                Activity activityFromContext2 = context2 != null ? SAFExtensionKt.getActivityFromContext(context2) : null;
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
            // A null scene host gives a null fragment, and that null is still passed to the
            // view-model provider and the page-state helper below.
            Fragment fragment = obj != null ? (Fragment) obj : null;
            if (activity != null) {
                if (SAFHelper.isSafFragmentValid(obj, activity)) {
                    ISearchContextAbility searchContextAbility = SAFHelper.getSearchContextAbility(activity, obj);
                    // Whether the SearchStartViewModel found for this fragment and activity holds
                    // a stored param decides which branch fills the new param.
                    SearchResultParam startResultParam = SafViewModelProviders.getViewModelProviderForFragment(fragment, activity).get(SearchStartViewModel.class).searchResultParam;
                    // A fresh param is built and filled; the stored one is only read.
                    SearchResultParam searchResultParam = new SearchResultParam();
                    String keyword;
                    if (startResultParam != null) {
                        if (searchContextAbility != null) {
                            BaseCardBinder<SearchKeywordState> keywordStateBinder = searchContextAbility.getSearchKeywordState();
                            SearchKeywordState keywordState;
                            // The keyword comes from the keyword state first. If that state is
                            // missing, or its keyword fails KeywordChecks.isValid, the result
                            // state's keyword is used instead, and that one is not checked.
                            if (keywordStateBinder == null || (keywordState = keywordStateBinder.getState()) == null || (keyword = keywordState.keyword) == null || !KeywordChecks.isValid(keyword)) {
                                BaseCardBinder<SearchResultState> resultStateBinder = searchContextAbility.getSearchResultState();
                                SearchResultState resultState;
                                if (resultStateBinder != null && (resultState = resultStateBinder.getState()) != null) {
                                    keyword = resultState.keyword;
                                } else {
                                    keyword = null;
                                }
                            }
                        } else {
                            keyword = null;
                        }
                        // App name and theme are copied from the stored param, while enterMethod
                        // always comes from the bridge call.
                        searchResultParam.setKeyword(keyword);
                        searchResultParam.setAppName(startResultParam.getAppName());
                        searchResultParam.setAppTheme(startResultParam.getAppTheme());
                        searchResultParam.setEnterMethod(enterMethod);
                    } else {
                        BaseCardBinder<SearchKeywordState> keywordStateBinder;
                        SearchKeywordState keywordState;
                        // With no stored param, only the keyword state is consulted, without the
                        // validity check, and the theme is fixed to light.
                        if (searchContextAbility != null && (keywordStateBinder = searchContextAbility.getSearchKeywordState()) != null && (keywordState = keywordStateBinder.getState()) != null) {
                            keyword = keywordState.keyword;
                        } else {
                            keyword = null;
                        }
                        searchResultParam.setKeyword(keyword);
                        // The app name comes from the global holder and may be null.
                        String appName = AppContextHolder20.appName;
                        searchResultParam.setAppName(appName == null ? null : appName);
                        searchResultParam.setAppTheme("light");
                        searchResultParam.setEnterMethod(enterMethod);
                    }
                    // The page state for this activity and fragment is converted to a string map.
                    // Only its search_penetrate_info entry is used, and a null map sends null as
                    // the value.
                    Map<String, String> penetrateInfoMap = PageStateConverter.toParamMap(PageStateHelper.getPageStateForAll(activity, fragment));
                    SearchLogger.log(new AppendSearchExtraRequestParamAction("search_penetrate_info", penetrateInfoMap != null ? penetrateInfoMap.get("search_penetrate_info") : null), searchResultParam);
                    SearchEventPoster.post(new SearchEvent2(searchResultParam));
                }
            }
            // The result is created with a null container ID. Code 1 is sent whether or not the
            // activity and scene-host checks passed.
            CharSequenceHolder2.Result result = (CharSequenceHolder2.Result) ModelFactory.create(CharSequenceHolder2.Result.class, null);
            result.setCode(1);
            completionBlock.onSuccess((XBaseResultModel) result, "");
            return;
        }
        BridgeErrorHelper.reportError(completionBlock, 0, "enterMethod null", null, 4);
    }
}
