/*
 * Suspend block that scrolls the loader's RecyclerView back to position 0 when one is set. create
 * builds a fresh instance bound to the same loader and continuation. invoke creates one and runs
 * invokeSuspend on it directly with Unit. invokeSuspend does the scroll inside a trace section and
 * always returns Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.skylight.plat.processor.activitystatus.SkylightActivityStatusModule$activityStatusClient$2$1$1$onActivityStatusUpdate$2$1", f = "SkylightActivityStatusModule.kt", l = {}, m = "invokeSuspend")
public final class ScrollToTopContinuation extends _0mlP implements Function2 {
   public final ActiveContactsLoader this$0;

   public ScrollToTopContinuation(ActiveContactsLoader module, _03KS<? super ScrollToTopContinuation> continuation) {
      super(2, (_03KS) continuation);
      this.this$0 = module;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
      return (_03KS<Unit>) (_03KS) new ScrollToTopContinuation(this.this$0, (_03KS) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ScrollToTopContinuation) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SkylightActivityStatusModule@7da9.activityStatusClient$2$1$1$onActivityStatusUpdate$2$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      RecyclerView recyclerView = this.this$0.viewModel.recyclerView;
      // A null recyclerView leaves only the tracing and the two calls before it. The result is
      // Unit either way.
      if (recyclerView != null) {
         recyclerView.scrollToPosition(0);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SkylightActivityStatusModule@7da9.activityStatusClient$2$1$1$onActivityStatusUpdate$2$1");
      return unit;
   }
}
