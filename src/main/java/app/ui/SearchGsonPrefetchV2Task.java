/*
 * Warms the shared Gson instance by requesting type adapters for the search feed models, which
 * Gson caches for later parsing; run wraps the work in a trace span.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

public final class SearchGsonPrefetchV2Task implements Runnable {
   public static final SearchGsonPrefetchV2Task INSTANCE = new SearchGsonPrefetchV2Task();

   public final void run() {
      TraceLogger.begin("SearchGsonOptV2Exp@261.doGsonPrefetch$1$1");

      try {
         prefetchGsonTypes();
      } catch (Throwable e) {
         // prefetchGsonTypes already catches every Exception, so only Errors reach this point; any
         // that ExceptionFilter does not handle are rethrown.
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("SearchGsonOptV2Exp@261.doGsonPrefetch$1$1");
   }

   public static void prefetchGsonTypes() {
      try {
         // The first failure is reported and skips the adapter lookups that follow it.
         Gson gson = GsonProviderHolder.getGson().getGson();

         gson.getAdapter(SearchMixFeedList.class);
         gson.getAdapter(SearchMixFeed.class);
         gson.getAdapter(Aweme.class);
         gson.getAdapter(GlobalDoodleConfig.class);
         gson.getAdapter(Video.class);
      } catch (Exception e) {
         SearchServiceLiteProxy.INSTANCE.reportException(e);
      }
   }
}
