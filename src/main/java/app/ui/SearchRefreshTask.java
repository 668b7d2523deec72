/*
 * Runs after a search request task finishes and either reports an error or subscribes to the
 * chunked response stream. A null result puts the view model in an error state and calls the
 * loader's error callback with code 1002. A non-null result may start a cache preload, then
 * subscribes a ChunkStreamObserver. The observer gets all constructor state plus a fresh flag,
 * string box and elapsed timer. The task is returned unchanged so the chain continues.
 */
package app.ui;

import X._0CFE;
import X._16jC;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

public final class SearchRefreshTask<TTaskResult, TContinuationResult> implements _0CFE {
   
   public final MixPageViewModel model;
   public final MixSearchLoader loader;
   public final SearchBffParser parser;
   public final SearchRequest2 request;
   public final IntHolder pageNum;
   public final long startTime;
   public final ElapsedTime elapsed;
   public final Integer limit;
   public final EcSearchRequestParam requestParam;
   public final SearchTraceStats pageInfo;
   
   public SearchRefreshTask(MixPageViewModel model, MixSearchLoader loader,
                           SearchBffParser parser, SearchRequest2 request,
                           IntHolder pageNum, long startTime, ElapsedTime elapsed,
                           Integer limit, EcSearchRequestParam requestParam,
                           SearchTraceStats pageInfo) {
      this.model = model;
      this.loader = loader;
      this.parser = parser;
      this.request = request;
      this.pageNum = pageNum;
      this.startTime = startTime;
      this.elapsed = elapsed;
      this.limit = limit;
      this.requestParam = requestParam;
      this.pageInfo = pageInfo;
   }
   
   @Override
   public final Object then(_16jC task) {
      TraceLogger.begin("EcVSearchRefreshRepo@3203.doWorkPrivate$1");
      // The flag starts true and is created on every call, so each response stream gets its own
      // flag and string box.
      BooleanHolder flag = new BooleanHolder();
      flag.element = true;
      ValueBox<String> stringHolder = new ValueBox<>();
      
      ObservableRequest response = (ObservableRequest) task.LJIILIIL();
      if (response == null) {
         Throwable error = new Throwable("Response null error");
         // Example: a task error with message "timeout" becomes the reported message, while a
         // missing or empty message keeps "Response null error".
         if (task.LJIIL() != null &&
               task.LJIIL().getMessage() != null &&
               task.LJIIL().getMessage().length() > 0) {
            error = new Throwable(
               String.valueOf(task.LJIIL().getMessage())
            );
         }
         // The error state is set before the error callback runs.
         model.setState(new ErrorState9(11));
         loader.errorCallback.invoke(null,
            new ErrorCodeResult2(1002, error), null);
      } else {
         // The cache preload starts only when the multi-chunk option is enabled, and always before
         // the subscription.
         if (EcMultiChunkOptConfig.isEnabled()) {
            MixSearchCacheUtil.INSTANCE.preloadCache(parser);
         }
         
         // A fresh timer, separate from the elapsed one passed in; the observer receives both.
         ElapsedTime chunkElapsed = new ElapsedTime();
         
         // 订阅响应流
         ChunkStreamObserver subscriber = new ChunkStreamObserver(
            request, model, pageNum, loader, this.startTime, this.elapsed,
            this.limit, this.requestParam, this.parser, flag,
            this.pageInfo, chunkElapsed, stringHolder
         );
         
         response.subscribe(subscriber); // 提交订阅流程
      }
      
      TraceLogger.end("EcVSearchRefreshRepo@3203.doWorkPrivate$1");
      // Returns the incoming task itself, not a new result.
      return task;
   }
}
