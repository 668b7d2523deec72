/*
 * Coroutine body that passes the captured context and integer id list to ViewInflater.preload,
 * then returns Unit. Nothing here suspends, so the coroutine only decides which thread does the
 * preload. create passes the same context and list into a fresh instance per launch. The body
 * matches TakoPreloadTask apart from its marker label.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadForFirstFrame$1",
   f = "TakoViewPreload.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TakoFirstFramePreloadTask extends SuspendLambda implements Function2 {
   public final Context context;
   public final List<Integer> ids;

   public TakoFirstFramePreloadTask(Context context, List<Integer> ids, Continuation<? super TakoFirstFramePreloadTask> completion) {
      super(2, (Continuation) completion);
      this.context = context;
      this.ids = ids;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new TakoFirstFramePreloadTask(this.context, this.ids, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((TakoFirstFramePreloadTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("TakoViewPreload@2e88.preloadForFirstFrame$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown before the preload starts.
      ResultKt.throwOnFailure(result);
      // The list reference is passed as is, so changes the caller makes to it before this runs
      // reach the preload.
      ViewInflater.preload(this.context, this.ids);
      Unit unit = Unit.INSTANCE;
      IronMan.end("TakoViewPreload@2e88.preloadForFirstFrame$1");
      return unit;
   }
}
