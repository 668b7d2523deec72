/*
 * Static helpers for the e-commerce search suggest flow, reachable directly or through INSTANCE.
 * They compute a keyboard-driven slot offset from window insets and pick the suggest assem class
 * from a feature setting. They also derive the search position string from entrance data and
 * suggest context, and classify entrance values and source strings. Further helpers collect
 * resource metadata from a SparkContext and parse history and suggest JSON through GsonHelper2,
 * returning null instead of throwing. liveEntranceValues and lastSource are static fields shared
 * by every caller.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.discover.model.suggest.TypeWords;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestContextAbilityNew;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.EcSearchHistoryWordsResponse;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.ECSearchSuggestAssem;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.EcSearchSuggestAssemNew;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import X._15AZ;

/**
 * Helpers for the e-commerce search suggest page: window inset offsets, suggest page class
 * resolution, search entry position logic, search JSON parsing and source checks.
 */
public final class SearchTabUtils2 {

    public static final SearchTabUtils2 INSTANCE = new SearchTabUtils2();

    /**
     * Holds the two live product list entrance values; isLiveEntrance checks membership in this
     * list.
     */
    public static final List<Integer> liveEntranceValues = ListUtils16.toList(new Integer[]{
            EntranceSource.LIVE_PRODUCT_LIST_MAGNIFIER.getValue(),
            EntranceSource.LIVE_PRODUCT_LIST_GUESS_WORDS.getValue()
    });
    public static String lastSource = "";

    // ============= Window insets related logic =============

    public static Pair computeSlotOffsetDp(Context context, View hostView) {
        Object result;
        // Returns a pair of (keyboard visible, offset). When no insets are available, or anything
        // in the block throws, the method falls through to (false, 0).
        try {

            _15AZ windowInsets = InsetsUtils.getWindowInsets(hostView);
            if (windowInsets != null) {
                boolean isImeVisible = windowInsets.LJIIIIZZ(8);
                int offsetPx = 0;
                // The offset stays 0 unless the keyboard flag is set.
                if (isImeVisible) {

                    int navBottom = windowInsets.LIZ(2).LIZLLL;
                    // Subtracts navBottom from the keyboard's bottom inset; for example, 900 - 120
                    // gives a diff of 780.
                    int diff = windowInsets.LIZ(8).LIZLLL - navBottom;


                    // Density defaults to 1 when the context, resources or metrics are missing or
                    // report a non-positive density, which also keeps the division below from
                    // dividing by zero.
                    float density = 1.0f;
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            DisplayMetrics metrics = resources.getDisplayMetrics();
                            if (metrics != null && metrics.density > 0.0f) {
                                density = metrics.density;
                            }
                        }
                    }

                    // Example: a diff of 780 at density 3.0 gives 260, which then passes through
                    // DimensionUtils2.pxToDp.
                    float dpValue = (float) diff / density;
                    offsetPx = DimensionUtils2.pxToDp(dpValue);
                }
                return new Pair(isImeVisible, offsetPx);
            }

            // Reached only when there are no window insets; control continues to the (false, 0)
            // return.
            result = null;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            ResultFailure throwable = new ResultFailure(th);
            Result2.constructor_impl(throwable);
        }
        return new Pair(false, 0);
    }

    // ============= Suggest page class logic =============

    public static KClassRef2 getSuggestAssemClass() {
        // A setting value of 1 selects EcSearchSuggestAssemNew; any other value selects
        // ECSearchSuggestAssem.
        return ReflectionFactoryHolder.createKClass(Integer.valueOf(((Number) FeatureSetting14.setting.getValue()).intValue()).intValue() == 1 ? EcSearchSuggestAssemNew.class : ECSearchSuggestAssem.class);
    }


    /**
     * Checks candidates in priority order and returns the first that applies: the blocked-code
     * path, middle_search_position from the entrance data, the last search position, the PDP
     * label, the suggest position (rewritten for RETURN entries), and finally enterSearchFrom.
     */
    public static String resolveSearchPosition(SearchEntryType searchEntryType, SearchCacheKey searchCacheKey, ISearchSuggestContextAbilityNew iSearchSuggestContextAbilityNew) {

        // For blocked params, the result is built from the params and the position of the current
        // suggest tab, and every later check is skipped.
        if (EcSearchBlockedCodes.isBlocked(searchCacheKey != null ? searchCacheKey.params : null)) {
            String suggestPosition = iSearchSuggestContextAbilityNew != null ? iSearchSuggestContextAbilityNew.getPositionForTab(iSearchSuggestContextAbilityNew.getSuggestTabIndex()) : null;
            return EnterFromUtils.buildEnterFrom(searchCacheKey != null ? searchCacheKey.params : null, suggestPosition);
        }
        SearchParams2 searchParams2 = searchCacheKey != null ? searchCacheKey.params : null;

        ECSearchEntranceData ecSearchEntranceData = searchParams2 != null ? searchParams2.getEcSearchEntranceData() : null;
        if (ecSearchEntranceData != null) {
            String stringOrNullStrategy = ecSearchEntranceData.getStringOrNullStrategy("middle_search_position");
            // Only a non-null, non-empty strategy value wins; otherwise the checks continue.
            if (stringOrNullStrategy != null && StringParser.isNotEmpty(stringOrNullStrategy)) {
                return stringOrNullStrategy;
            }
        }
        String lastSearchPosition = searchParams2 != null ? searchParams2.getLastSearchPosition() : null;


        if (StringParser.isNotEmpty(lastSearchPosition) && lastSearchPosition != null) {
            return lastSearchPosition;
        }

        // A PDP entrance always resolves to the fixed product_detail label.
        if (EcSearchEntranceUtils.getEntranceValue(searchParams2) == EntranceSource.PDP.getValue()) {
            return "product_detail";
        }

        String suggestPosition2 = iSearchSuggestContextAbilityNew != null ? iSearchSuggestContextAbilityNew.getSuggestPosition() : null;

        // For RETURN entries, the suggest position is combined with the entrance value before the
        // emptiness check below.
        if (searchEntryType == SearchEntryType.RETURN) {
            suggestPosition2 = EnterFromUtils.buildReturnFrom(EcSearchEntranceUtils.getEntranceValue(searchParams2), suggestPosition2);
        }
        // An empty or null suggest position falls back to enterSearchFrom, or to null when there
        // are no params.
        return TextUtils.isEmpty(suggestPosition2) ? searchParams2 != null ? searchParams2.getEnterSearchFrom() : null : suggestPosition2;
    }

    public static boolean isLiveEntrance(ECSearchEntranceData ecSearchEntranceData) {
        if (ecSearchEntranceData != null) {
            // A null entrance data is never treated as a live entrance.
            return liveEntranceValues.contains(EcSearchEntranceUtils.entranceValueOf(ecSearchEntranceData));
        }
        return false;
    }

    public static boolean isRecommendSource(String str) {
        // Recommendation sources are search history, recommended search (text or picture) and
        // trending topics; any other string returns false.
        switch (str) {
            case "search_history":
            case "recom_search":
            case "recom_search_pic":
            case "trending_topic":
                return true;
            default:
                return false;
        }
    }

    public static Map buildResourceParams(SparkContext sparkContext) {
        // A LinkedHashMap keeps resource_type before gecko_version when both are present.
        HashMap hashMap = new LinkedHashMap();
        JSONObject jSONObject = sparkContext.templateResData;
        if (jSONObject != null) {
            // Only non-empty res_from and res_version values are copied, under the keys
            // resource_type and gecko_version.
            String optString = jSONObject.optString("res_from");
            if (StringParser.isNotEmpty(optString) && optString != null) {
                hashMap.put("resource_type", optString);
            }
            String optString2 = jSONObject.optString("res_version");
            if (StringParser.isNotEmpty(optString2) && optString2 != null) {
                hashMap.put("gecko_version", optString2);
            }
        }
        return hashMap;
    }

    public static int countSuggestWords(SuggestWordResponse suggestWordResponse) {
        TypeWords typeWords;
        List<Word> list;
        List<TypeWords> list2;
        if (suggestWordResponse != null) {
            list2 = suggestWordResponse.data;
        } else {
            list2 = null;
        }
        // Counts only the words in the first TypeWords group. If the response, its data, that
        // first group or its words list is missing, the count is 0.
        if (list2 != null && (typeWords = ListUtils17.firstOrNull(list2)) != null && (list = typeWords.words) != null) {
            return list.size();
        }
        return 0;
    }

    // ============= Search JSON parsing =============

    /**
     * Parse search history response from JSON string.
     */
    public static EcSearchHistoryWordsResponse parseSearchHistory(String str) {
        Object result;
        // Null or empty input returns null without calling the parser.
        if (str == null || str.length() == 0) {
            return null;
        }
        try {

            GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
            gsonHelper2.getClass();
            result = (EcSearchHistoryWordsResponse) GsonHelper2.fromJson(str, EcSearchHistoryWordsResponse.class);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);

        }
        // Any Throwable from parsing becomes a failure result, which maps to null, so callers only
        // need a null check.
        return (EcSearchHistoryWordsResponse) (Result2.isFailure_impl(result) ? null : result);
    }

    /**
     * Parse suggest word response from JSON string.
     */
    public static SuggestWordResponse parseSuggestResponse(String str) {
        Object result;
        // Follows the same contract as parseSearchHistory: empty input and parse errors both yield
        // null.
        if (str == null || str.length() == 0) {
            return null;
        }
        try {

            GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
            gsonHelper2.getClass();
            result = (SuggestWordResponse) GsonHelper2.fromJson(str, SuggestWordResponse.class);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);

        }
        return (SuggestWordResponse) (Result2.isFailure_impl(result) ? null : result);
    }

}
