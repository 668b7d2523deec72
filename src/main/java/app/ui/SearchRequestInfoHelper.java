/*
 * Adds a requestInfo object holding the current search duration to a request's native data. The
 * timing index is looked up through the hybrid context's search context ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchRequestInfoHelper {

    public static void addDurationInfo(HybridContext hybridContext, SearchRequestData
            searchRequestData) {
        // A null at any step from hybrid context to ability, result or data skips the write
        // without error.
        if (hybridContext != null) {
            ISearchContextAbility iSearchContextAbility = hybridContext.getService(ISearchContextAbility.class);
            if (iSearchContextAbility != null) {
                SearchResult<SearchContext> searchResult = iSearchContextAbility.getSearchResult();
                if (searchResult != null) {
                    SearchContext searchContext = searchResult.getData();
                    if (searchContext != null) {
                        int i = searchContext.timingIndex;
                        try {
                            JSONObject nativeData = searchRequestData.nativeData;
                            JSONObject requestInfo = new JSONObject();
                            requestInfo.put("duration", SearchDurationUtils.getDuration(i));
                            // JSONObject.put replaces any requestInfo already present in
                            // nativeData; a JSONException leaves nativeData without the new entry.
                            nativeData.put("requestInfo", requestInfo);
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }
    }

}
