/*
 * Rebuilds a search landing page response from a JSON string stored under the session id in the
 * "xbridge-storage" SharedPreferences. The stored string is parsed, and its "value" entry is
 * parsed again. That entry's inspireAdvicePageDetail map and searchId become a
 * SearchLandingPageResponse, with the detail nested under page_detail, then inspire_advice_page.
 */
package app.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SearchLandingPageCache {
    public static SearchLandingPageResponse cachedResponse;
    public static final SharedPreferences preferences;

    static {
        preferences = SharedPrefsProvider.getSharedPreferences(AppContextHolder.context, 0, "xbridge-storage");
    }

    public static SearchLandingPageResponse loadSearchLandingPage(String sessionId) {
        String storedValue;
        Object pageDetail;
        // A null session id returns null before preferences are read.
        if (sessionId == null) {
            return null;
        }
        SharedPreferences sharedPreferences = preferences;
        // A missing key and an empty stored string are both treated as no stored value.
        if (sharedPreferences == null || !sharedPreferences.contains(sessionId)) {
            storedValue = null;
        } else {
            storedValue = sharedPreferences.getString(sessionId, "");
            if (TextUtils.isEmpty(storedValue)) {
                storedValue = null;
            }
        }
        String valueJson = String.valueOf(JsonMapParser4.parse(storedValue).get("value"));
        if (valueJson.length() == 0) {
            return null;
        }
        Map<String, Object> valueMap = JsonMapParser4.parse(valueJson);
        pageDetail = valueMap != null ? valueMap.get("inspireAdvicePageDetail") : null;
        if (!(pageDetail instanceof Map)) {
            pageDetail = null;
        }
        // The value string is parsed a second time to read searchId.
        Map<String, Object> searchMap = JsonMapParser4.parse(valueJson);
        Object searchId = searchMap != null ? searchMap.get("searchId") : null;
        // A page detail that is absent or not a Map yields null even when searchId is present.
        if (pageDetail == null) {
            return null;
        }
        Map mapOf = MapsKt.mapOf(new Pair<>("inspire_advice_page", pageDetail));
        Map pageDetailMap = MapsKt.mapOf(new Pair<>("page_detail", mapOf));
        // String.valueOf turns a missing searchId into the text "null".
        String strValueOf = String.valueOf(searchId);
        return new SearchLandingPageResponse(pageDetailMap, null, strValueOf);
    }
}
