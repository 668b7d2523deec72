/*
 * Builds a SearchResultParam from a JSON search request sent by a scene. buildSearchParam reads
 * the keyword, the enter method, the type and optional fields. It normalizes the promotion fields,
 * then fills the param with fixed theme, app name and screen size in pixels. Extra request params
 * and, conditionally, log params are applied through SearchParamBinder actions. The tab index
 * comes from either tab_name or type depending on the entrance, and ecommerce params, when
 * present, are parsed last into the finished object.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class SearchResultParamFactory {
    /**
     * Copies every top-level key with the string that optString returns for it, so an empty object
     * gives an empty map.
     */
    public static final Map<String, String> buildExtraRequestParams(JSONObject jSONObject) {
        _19Od builder = new _19Od<>();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            builder.put(next, jSONObject.optString(next));
        }
        return builder.build();
    }

    public static final SearchResultParam buildSearchParam(SceneHost5 sceneHost5, JSONObject jSONObject) {
        SAFHelper.INSTANCE.getClass();
        String optString = jSONObject.optString("enterMethod");
        String optString2 = jSONObject.optString("keyword");
        String optString3 = jSONObject.optString("type");
        String optString4 = jSONObject.optString("blankpage_id", "");
        String optString5 = jSONObject.optString("words_type");
        String optString6 = jSONObject.optString("is_sar_recall");
        // fe_context stays null when the key is absent, unlike the other optString reads, which
        // default to empty strings.
        String optString7 = jSONObject.has("fe_context") ? jSONObject.optString("fe_context") : null;
        String optString8 = jSONObject.optString("tab_name");
        Activity activity = SAFHelper.getActivity(sceneHost5);
        boolean z = true;
        // History recording is turned off only when avoid_record_history is exactly 1. For
        // example, 1 gives setShouldRecordInHistory(0), while an absent key or 2 gives 1.
        if ((jSONObject.has("avoid_record_history") ? jSONObject.optInt("avoid_record_history") : 0) == 1) {
            z = false;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("extraLogParams");
        String fromPromotionText;
        String fromPromotionType;
        if (optJSONObject != null) {
            fromPromotionText = optJSONObject.optString("from_promotion_text");
            // An empty or missing promotion text or type becomes null, so the later steps skip it.
            if (!StringParser.isNotEmpty(fromPromotionText) || fromPromotionText == null) {
                fromPromotionText = null;
            }
            fromPromotionType = optJSONObject.optString("from_promotion_type");
            if (!StringParser.isNotEmpty(fromPromotionType) || fromPromotionType == null) {
                fromPromotionType = null;
            }
        } else {
            fromPromotionType = null;
            fromPromotionText = null;
        }
        JSONObject optJSONObject2 = jSONObject.optJSONObject("extraRequestParams");
        // When extraRequestParams is absent, the binder action below receives null.
        Map buildExtraRequestParams = optJSONObject2 != null ? buildExtraRequestParams(optJSONObject2) : null;
        ScreenSize2 screenSize = ScreenSizeUtils3.getScreenSize(AppContextProvider3.getContext());
        SearchResultParam searchResultParam = new SearchResultParam();
        // The enterMethod value fills both searchFrom and enterMethod.
        searchResultParam.setSearchFrom(optString);
        searchResultParam.setBlankPageID(optString4);
        searchResultParam.setKeyword(optString2);
        searchResultParam.setEnterMethod(optString);
        searchResultParam.setWordType(optString5);
        try {
            Integer promotionType;
            int intValue;
            // The promotion type falls back to 0 when there is none or the conversion yields null.
            if (fromPromotionType != null && (promotionType = _0hQT.LJIIJJI(fromPromotionType)) != null) {
                intValue = promotionType;
            } else {
                intValue = 0;
            }
            searchResultParam.setFromPromotionType(intValue);
            if (fromPromotionText != null && StringParser.isNotEmpty(fromPromotionText)) {
                searchResultParam.setFromPromotionText(fromPromotionText);
            }
            Unit unit;
            // The words extra type is set only when words_type is non-empty.
            if (StringParser.isNotEmpty(optString5) && optString5 != null) {
                searchResultParam.setWordsExtraType(optString5);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            _01ih.constructor_impl(unit);
        } catch (Throwable th) {
            // Anything thrown in the block is caught and wrapped, so the remaining setters below
            // still run.
            _01ih.constructor_impl(new _00x9(th));
        }
        searchResultParam.setShouldRecordInHistory(z ? 1 : 0);
        searchResultParam.setIsSarRecall(optString6);
        searchResultParam.setFeContext(optString7);
        // The theme is always light, and the screen width and height are converted to pixels with
        // the app context.
        searchResultParam.setAppTheme("light");
        AppContextHolder20.holder.getClass();
        String appName = AppContextHolder20.appName;
        searchResultParam.setAppName(appName);
        searchResultParam.setScreenWidth(ScreenUtils9.INSTANCE.toPx(screenSize.width, AppContextProvider3.getContext()));
        searchResultParam.setScreenHeight(ScreenUtils9.INSTANCE.toPx(screenSize.height, AppContextProvider3.getContext()));
        SearchParamBinder.bind(new AppendSearchExtraRequestParamMapAction(buildExtraRequestParams), searchResultParam);
        boolean optBoolean = jSONObject.optBoolean("shouldPassThroughLogParams", false);
        // Log params are passed through only for the top_bar type or when
        // shouldPassThroughLogParams is true. type comes from optString, so equals runs on an
        // empty string when the key is missing.
        if (optString3.equals("top_bar") || optBoolean) {
            JSONObject optJSONObject3 = jSONObject.optJSONObject("logParams");
            if (optJSONObject3 != null) {
                SearchParamBinder.bind(new UpdateLogParamsForSearchMobEventAction(JsonExtKt.toMap(optJSONObject3)), searchResultParam);
            }
        }
        // Only for a HostActivity whose entrance check passes and a non-blank tab_name are both
        // index and forceIndex taken from tab_name. Otherwise only index is set, from type. For
        // example, type "top_bar" with a blank tab_name uses "top_bar".
        if ((activity instanceof HostActivity) && EcSearchEntranceUtils.isEntranceFrom(SearchEnterViewModels.findEntranceHelper(sceneHost5 != null ? (Fragment) sceneHost5 : null, (HostActivity) activity)) && StringUtils.isNotBlank(optString8)) {
            searchResultParam.setIndex(SearchIndexUtils.getTabIndex(optString8));
            searchResultParam.setForceIndex(SearchIndexUtils.getTabIndex(optString8));
        } else {
            searchResultParam.setIndex(SearchIndexUtils.getTabIndex(optString3));
        }
        if (jSONObject.has("ecomSearchParams")) {
            // Ecommerce parsing runs last, on the filled param, with the enter method.
            EcomParamsParser.parse(searchResultParam, jSONObject, optString);
        }
        return searchResultParam;
    }
}
