/*
 * Declares one suspend-style search call taking keyword, scene, types, limit, cursor, extras,
 * search id and filter types.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface SearchRequestApi<SEARCH_RESULT> {
   Object getSearchResult(String keyword, String scene, List<Integer> types, Integer limit, String cursor, Map<String, String> extra, String searchId, List<Integer> filterTypes, Continuation<? super SearchResponse<SEARCH_RESULT>> continuation);
}
