/*
 * Callback set for one search request, covering load start, response, success, empty and error
 * outcomes, parameter tracking, and a supplier of page trace stats.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.SearchApiResult;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SearchCallback5 {
   Function0<SearchTraceStats> getPageInfoProvider();

   void onEmpty();

   /**
    * The code is a boxed Integer, so implementations must allow null.
    */
   void onError(Integer code, Throwable error);

   void onLoadStart();

   void onResponse(SearchResultState3 state, SearchRequest2 request, boolean flag);

   void onSuccess(SearchApiResult result, SearchResultState3 state);

   void onTrack(int type, Map<String, String> params);
}
