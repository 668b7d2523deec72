/*
 * Function reference that wraps its receiver, a Function0, as a one-argument function taking a
 * continuation, and forwards both to AssemSingleListViewModel.loadLatestInner$suspendConversion0.
 * The receiver is cast on each call, so a receiver that is not a Function0 fails only when
 * invoked.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuspendLoadLatestAdapter extends FunctionReferenceBase implements Function1, FunctionMarker {
   public SuspendLoadLatestAdapter(Object receiver) {
      super(1, receiver, PowerListFactory.class, "suspendConversion0", "loadLatestInner$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object continuation) {
      return AssemSingleListViewModel.loadLatestInner$suspendConversion0((( Function0 ) this.receiver ), (CoroutineContinuation)continuation);
   }
}
