/*
 * Function reference that turns its Function0 receiver into a one-argument function of a
 * continuation, forwarding to AssemSingleListViewModel.loadMoreInner$suspendConversion0$0. The
 * cast happens on each invoke, so a receiver of the wrong type fails only then.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuspendLoadMoreAdapter extends FunctionReferenceBase implements Function1, FunctionMarker {
   public SuspendLoadMoreAdapter(Object receiver) {
      super(1, receiver, PowerListFactory.class, "suspendConversion0", "loadMoreInner$suspendConversion0$0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object continuation) {
      return AssemSingleListViewModel.loadMoreInner$suspendConversion0$0((( Function0 ) this.receiver ), (CoroutineContinuation)continuation);
   }
}
