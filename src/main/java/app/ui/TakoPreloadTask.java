/*
 * Coroutine body that passes the captured context and integer id list to ViewInflater.preload,
 * then returns Unit. It has no suspension points. create passes the same context and list into a
 * fresh instance per launch, and invoke runs it with Unit. It differs from
 * TakoFirstFramePreloadTask only in its marker label.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preload$1",
   f = "TakoViewPreload.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TakoPreloadTask extends SuspendLambda implements Function2 {
   public final Context context;
   public final List<Integer> ids;

   public TakoPreloadTask(Context context, List<Integer> ids, Continuation<? super TakoPreloadTask> completion) {
      super(2, (Continuation) completion);
      this.context = context;
      this.ids = ids;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new TakoPreloadTask(this.context, this.ids, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((TakoPreloadTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("TakoViewPreload@2e88.preload$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown before the preload starts.
      ResultKt.throwOnFailure(result);
      ViewInflater.preload(this.context, this.ids);
      Unit unit = Unit.INSTANCE;
      IronMan.end("TakoViewPreload@2e88.preload$1");
      return unit;
   }
}
