/*
 * Handles the SearchTop1ToTako bridge call by opening the Tako page for the current search. It
 * reads the current SearchContext and resolves the host activity from the bridge SDK context.
 * Where it can, it also resolves a scene-host fragment, and it builds a SearchResultParam only
 * when the activity has SAF enabled. It then looks up a carried-in item for the context's
 * impression id and tab. With one, the page opens with the carried text, videos, suggestions and
 * references; without one, it opens only if nimble_params parse into a NimbleParams model. Both
 * paths use the start time, landing page request and pass-extra values worked out before the
 * branch.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.SearchBingItem;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoImageItem;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class SearchTop1ToTakoHandler extends SearchTop1ToTakoMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        SearchTop1ToTakoParams paramModel = (SearchTop1ToTakoParams) xBaseParamModel;
        // Reads the current context from the shared store. It is dereferenced without a null check
        // when the impression id is read, and its impr_id, tab and keyword feed both branches.
        SearchContext searchContext = (SearchContext) SearchContextManager.getInstance().getContextStore().getCurrent();

        Context context;
        HostActivity hostActivity = null;
        Fragment fragment = null;
        // The host activity is found from the SDK context's Context. If either is missing,
        // hostActivity stays null and no SearchResultParam is built.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null && (context = sdkContext.getContext()) != null) {
            hostActivity = ActivityResolver2.findHostActivity(context);
        }
        SearchResultParam param = null;
        BridgeSdkContext sdkViewContext = IBridgeSdkContext;
        View view;
        // The fragment comes from the scene host of the view's dynamic card host when there is
        // one. Otherwise it is the nearest SceneHost5 ancestor of the view's fragment, and only
        // when the SAF checks pass.
        if (sdkViewContext != null && (view = sdkViewContext.getView()) != null) {
            DynamicCardHost cardHost = SAFExtensionKt.getDynamicCardHost(view.getContext());
            SceneHost5 sceneHost = cardHost != null ? cardHost.getSceneHost() : null;
            if (sceneHost != null) {
                fragment = (Fragment) sceneHost;
            } else {
                // Stays true when the view's context yields no activity, so the fragment walk
                // still runs. Otherwise the activity must be a SafActivity, and unless SAF is
                // always enabled, that activity's own SAF flag must be set as well.
                boolean safHost = true;
                if (SAFExtensionKt.getActivity(view.getContext()) != null) {
                    Activity activity = SAFExtensionKt.getActivity(view.getContext());
                    safHost = SafConfig.isAlwaysEnabled() ? activity instanceof SafActivity
                            : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF();
                }
                if (safHost) {
                    // Walk up from the view's fragment to the nearest scene host
                    Fragment fragment2 = ViewTagHelper.findFragment(view);
                    if (fragment2 != null) {
                        Context fragmentContext = fragment2.getContext();
                        Activity activity1 = fragmentContext != null ? SAFExtensionKt.getActivity(fragmentContext) : null;
                        // The fragment's own activity is checked again with the same rule before
                        // walking up its parents.
                        if (SafConfig.isAlwaysEnabled() ? activity1 instanceof SafActivity
                                : activity1 instanceof SafActivity && ((SafActivity) activity1).getEnableSAF()) {
                            // Stops at the first SceneHost5 found going up the parent chain; if
                            // there is none, fragment stays null.
                            while (fragment2 != null) {
                                if (fragment2 instanceof SceneHost5) {
                                    fragment = fragment2;
                                    break;
                                }
                                fragment2 = fragment2.getParentFragment();
                            }
                        }
                    }
                }
            }
        }

        // Needs both a host activity and SAF enablement. Otherwise searchResultParam stays null,
        // and the keyword fallback below then also gives null.
        if (hostActivity != null) {
            if (SAFHelper.isSafEnabled(hostActivity)) {
                param = ContextParamsBuilder.build(hostActivity, fragment);
            }
        }
        final SearchResultParam searchResultParam = param;
        String imprId = searchContext.imprId;
        String tabName = SearchTabManager.getTabName(searchContext.tab);

        // Fixed id passed with the impression id and tab name to look up a carried-in item. A null
        // result selects the nimble params path below.
        String searchWordId2 = "default_doc_id";

        TakoSearchCarryInItem caninCarryInItem = SearchTakoHelper.getCarryInItem(imprId, tabName, searchWordId2);

        Map<String, Object> extraInfo = paramModel.getExtraInfo();
        // Defaults to the current time. A parseable enter_start_time in extra_info replaces it,
        // e.g. "1500" gives 1500, while "abc" or a missing key keeps the current time.
        long l = System.currentTimeMillis();
        if (extraInfo != null) {
            Object obj = extraInfo.get("enter_start_time");
            String string = obj != null ? obj.toString() : null;
            if (string != null) {
                Long parsed = NumberParsingJvm.parseLongOrNull(string);
                if (parsed != null) {
                    l = parsed.longValue();
                }
            }
        }
        // Stays null when no landing page request is passed. Otherwise the map is sized for the
        // source entries and each value goes through String.valueOf, so a null value becomes the
        // text "null" and 5 becomes "5".
        SearchLandingPageRequest requestParam = null;
        if (paramModel.getSearchLandingPageRequest() != null) {
            Map<String, Object> map = paramModel.getSearchLandingPageRequest();
            Map requestParams;
            if (map != null) {
                // Values are passed on as strings
                LinkedHashMap stringMap = new LinkedHashMap<>(MapUtils.capacityFor(map.size()));
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    stringMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                requestParams = stringMap;
            } else {
                requestParams = EmptyMaps.get();
            }
            requestParam = new SearchLandingPageRequest(requestParams);
        }
        Map<String, Object> nimbleParams = paramModel.getNimbleParams();
        NimbleParams nimbleParamsModel = null;
        // The nimble params map is turned into a string and read with Gson. Any exception leaves
        // the model null, and on the path with no carried-in item that ends the call without
        // opening a page.
        try {
            Object nimbleParamsModel2 = GsonHolder3.get().fromJson(String.valueOf(nimbleParams), NimbleParams.class);
            nimbleParamsModel = (NimbleParams) nimbleParamsModel2;
        } catch (Exception e) {
            nimbleParamsModel = null;
        }
        // With no carried-in item, the page can open only when a NimbleParams model was parsed.
        // Its storage key is set on the shared TakoServiceDelegate before the page is opened.
        if (caninCarryInItem == null) {
            if (nimbleParamsModel != null) {
                TakoServiceDelegate takoServiceDelegate = TakoServiceDelegate.INSTANCE;
                String key = nimbleParamsModel.getStorageKey();
                takoServiceDelegate.setStorageKey(key);

                BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
                Activity componentActivity = bridgeSdkContext != null ? bridgeSdkContext.getActivity() : null;

                String title = takoServiceDelegate.getTitle();
                String enterMethod = paramModel.getEnterMethod();
                String keyword = searchContext.keyword;
                // If a0.LJJJ returns true for the context keyword, or the keyword is null, the
                // keyword from searchResultParam is used instead, or null when that param is
                // absent.
                if (a0.LJJJ(keyword) || keyword == null) {
                    keyword = searchResultParam != null ? searchResultParam.getKeyword() : null;
                }
                String autoMsgContent = paramModel.getAutoSendMsgContent();
                Integer takoCardType = nimbleParamsModel.getNimbleCardType();
                Map<String, Object> passExtra = paramModel.getPassExtra();
                // message_type, universal_rank and list_result_type are read from passExtra and
                // turned into strings with toString, so a number 3 becomes "3". A missing key or a
                // null passExtra gives null.
                Object msgTypeValue = passExtra != null ? passExtra.get("message_type") : null;
                String msgType = msgTypeValue != null ? msgTypeValue.toString() : null;
                TakoEventTracker tracker = new TakoEventTracker("", msgType, takoCardType, "", null, 0);
                Map<String, Object> passExtra2 = paramModel.getPassExtra();
                Object universalRankValue = passExtra2 != null ? passExtra2.get("universal_rank") : null;
                String universalRank = universalRankValue != null ? universalRankValue.toString() : null;
                // carryup_scene is truncated to an int, e.g. 2.9 becomes 2; a null scene stays
                // null.
                Number carryScene = paramModel.getCarryupScene();
                Integer carryUpScene = carryScene != null ? Integer.valueOf(carryScene.intValue()) : null;
                Map<String, Object> passExtra3 = paramModel.getPassExtra();
                Object listResultTypeValue = passExtra3 != null ? passExtra3.get("list_result_type") : null;
                String listResultType = listResultTypeValue != null ? listResultTypeValue.toString() : null;
                // The carried-content arguments are null because there is no carried-in item. The
                // tracker, tab name, rank, scene, nimble model and landing page request are still
                // passed.
                TrackEventHelper.openTakoPage(takoServiceDelegate, componentActivity, title, enterMethod, l, imprId, keyword, autoMsgContent, null, null, null, null, null, null, null, null, null, null, tracker, tabName, null, null, null, null, universalRank, carryUpScene, nimbleParamsModel, requestParam, listResultType, -17825920, 95);
            } else {
                return;
            }
        } else {
            // In this path the nimble model is passed along if it was parsed, but the page opens
            // without it.
            List<ReferenceItemBridge> references = caninCarryInItem.references;
            TakoEventTracker eventTracker;
            if (references != null && !references.isEmpty()) {
                // With references the tracker carries the current card type
                TakoEventTracker original = caninCarryInItem.eventTracker;
                // Copies the carried tracker with every field kept except the card type, which is
                // replaced by the delegate's current card type. When there is no carried tracker,
                // a new one is made with empty strings and that card type.
                eventTracker = original != null ? original.copy(original.logId, original.messageType, TakoServiceDelegate.INSTANCE.getCardType(), original.messageId, original.idList, original.isQuoteVideo) : null;
                if (eventTracker == null) {
                    eventTracker = new TakoEventTracker("", "", Integer.valueOf(TakoServiceDelegate.INSTANCE.getCardType()), "", null, 0);
                }
            } else {
                // Without references, the carried tracker is used as it is and may be null.
                eventTracker = caninCarryInItem.eventTracker;
            }
            TakoServiceDelegate takoServiceDelegate = TakoServiceDelegate.INSTANCE;

            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            Activity componentActivity = bridgeSdkContext != null ? bridgeSdkContext.getActivity() : null;

            String title = takoServiceDelegate.getTitle();
            String enterMethod = paramModel.getEnterMethod();
            String keyword = searchContext.keyword;
            if (a0.LJJJ(keyword) || keyword == null) {
                keyword = searchResultParam != null ? searchResultParam.getKeyword() : null;
            }
            String autoMsgContent = paramModel.getAutoSendMsgContent();
            // The carried text, videos, Bing items, images, references and suggestions fill the
            // content arguments that the other path leaves null.
            String text = caninCarryInItem.text;
            List<Aweme> videos = caninCarryInItem.videos;
            List<SearchBingItem> list_bing = caninCarryInItem.bings;
            List<TakoImageItem> list_image = caninCarryInItem.images;
            List<ReferenceItemBridge> list_reference = caninCarryInItem.references;
            List<String> list_sug = caninCarryInItem.sugs;
            Number carryScene = paramModel.getCarryupScene();
            Integer carryUpScene = carryScene != null ? Integer.valueOf(carryScene.intValue()) : null;
            Map<String, Object> passExtra = paramModel.getPassExtra();
            Object universalRankValue = passExtra != null ? passExtra.get("universal_rank") : null;
            String universalRank = universalRankValue != null ? universalRankValue.toString() : null;
            Map<String, Object> passExtra2 = paramModel.getPassExtra();
            Object listResultTypeValue = passExtra2 != null ? passExtra2.get("list_result_type") : null;
            String listResultType = listResultTypeValue != null ? listResultTypeValue.toString() : null;
            TrackEventHelper.openTakoPage(takoServiceDelegate, componentActivity, title, enterMethod, l, imprId, keyword, autoMsgContent, null, null, text, videos, list_sug, list_bing, list_image, list_reference, null, null, eventTracker, tabName, null, null, null, null, universalRank, carryUpScene, nimbleParamsModel, requestParam, listResultType, -18083968, 95);
        }
    }
}
