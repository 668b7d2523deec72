/*
 * Coroutine body that asks a SearchVideoHolder's player container to prepare playback with the
 * stored flag. create and invoke copy the captured holder and flag into a fresh instance and run
 * it at once. invokeSuspend never suspends and always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder$doPrepareVideoOnMainThread$1",
   f = "SearchVideoHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchVideoPrepareContinuation extends SuspendLambda implements Function2 {
   public final SearchVideoHolder holder;
   public final boolean flag;

   public SearchVideoPrepareContinuation(SearchVideoHolder holder, boolean flag, Continuation<? super SearchVideoPrepareContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.holder = holder;
      this.flag = flag;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SearchVideoPrepareContinuation(this.holder, this.flag, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SearchVideoHolder@6f53.doPrepareVideoOnMainThread$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      SearchVideoHolder holder = this.holder;
      boolean flag = this.flag;

      // Any Throwable from fetching the container or from preparing it is caught and wrapped. The
      // wrapped value is not used, so the body returns Unit whether or not preparing failed.
      try {
         BasePlayerView playerView = holder.getPlayerContainer();
         Unit unit;
         // A missing player container is not treated as an error; nothing is prepared in that
         // case.
         if (playerView != null) {
            playerView.prepare(flag);
            unit = Unit.INSTANCE;
         } else {
            unit = null;
         }

         Result2.constructor_impl(unit);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SearchVideoHolder@6f53.doPrepareVideoOnMainThread$1");
      return unit;
   }
}
