/*
 * Builds tracking parameters for e-commerce video search and logs a search event. Both methods
 * read the keyword, the entrance resolved through MallDiversionHelper and an end-to-end session id
 * from SearchSessionCache. They substitute empty strings for missing text, and a null param gives
 * an empty base map.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchReporter {

   public static Map buildSearchParams(SearchResultParam param) {
      if (param == null) {
         return (new LinkedHashMap<>());
      } else {
         Map params = new LinkedHashMap();
         // Here enter_from is a fixed value, whereas reportSearch stores the resolved entrance
         // under enter_from.
         params.put("enter_from", "ecom_video_search");
         String keyword = param.getKeyword();
         String entrance = "";
         if (keyword == null) {
            keyword = "";
         }

         params.put("search_keyword", keyword);
         SearchParams2 enterParam = param.getSearchEnterParam();
         if (enterParam != null) {
            entrance = MallDiversionHelper.INSTANCE.resolveEntrance(enterParam);
            if (entrance == null) {
               entrance = "";
            }
         }

         params.put("search_entrance", entrance);
         // The key is end_to_end_session_id here but end_to_end_search_session_id in reportSearch.
         params.put("end_to_end_session_id", String.valueOf(SearchSessionCache.resolveEndToEndSession$default(SearchSessionCache.INSTANCE, null, true, 3)));
         params.put("search_type", "ecom_video");
         return params;
      }
   }

   public static void reportSearch(SearchResultParam param, Map extraParams, PageFinder finder) {
      MapUtilsKt.emptyMap();

      Map eventParams;
      if (param == null) {
         eventParams = new LinkedHashMap();
      } else {
         LinkedHashMap params = new LinkedHashMap();
         SearchParams2 enterParam = param.getSearchEnterParam();
         String keywordValue = "";
         String entrance;
         if (enterParam != null) {
            entrance = MallDiversionHelper.INSTANCE.resolveEntrance(enterParam);
            if (entrance == null) {
               entrance = "";
            }
         } else {
            entrance = "";
         }

         params.put("enter_from", entrance);
         params.put("search_type", "ecom_video");
         String enterMethod = param.getEnterMethod();
         if (enterMethod == null) {
            enterMethod = "";
         }

         params.put("enter_method", enterMethod);
         String keyword = param.getKeyword();
         if (keyword != null) {
            keywordValue = keyword;
         }

         params.put("search_keyword", keywordValue);
         params.put("end_to_end_search_session_id", String.valueOf(SearchSessionCache.resolveEndToEndSession$default(SearchSessionCache.INSTANCE, null, true, 3)));
         eventParams = (Map)params;
      }

      // Extra params are merged last, so they overwrite base keys of the same name; extraParams
      // must be non-null, because putAll throws on null.
      eventParams.putAll(extraParams);
      // Logs the event named search under a fixed BTM code, using the caller's PageFinder.
      EventLogger.log(finder, "search", "a2270.b0080.c0.d0", eventParams);
   }
}
