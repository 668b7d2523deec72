/*
 * Runs a stored two-argument block once as a two-argument suspend lambda, with a trace section
 * around it. The block receives _0RIO.LIZJ combined with the executor's context via plus, and
 * _0mi6.LJFF(5000L); its return value is discarded and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0RIO;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$execute$2",
   f = "TaskExecutor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TaskExecuteSecond extends _0mlP implements Function2 {
   public final Function2 block;
   public final TaskExecutor executor;

   public TaskExecuteSecond(final TaskExecutor executor, final _03KS $completion, final Function2 $block) {
      super(2, $completion);
      this.block = $block;
      this.executor = executor;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      // create ignores value and keeps the executor, block and new completion, passed in the
      // constructor's executor, completion, block order.
      final Function2 $block = this.block;
      final _03KS completion = new TaskExecuteSecond(this.executor, $completion, $block);
      return completion;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TaskExecuteSecond)this.create(scope, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("TaskExecutor@d14b.execute$2");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      // Uses _0RIO.LIZJ, as TaskExecuteFirst does; the fifth to eighth variants pass _0RIO.LIZ.
      this.block.invoke(_0RIO.LIZJ.plus(this.executor.context), _0mi6.LJFF(5000L));
      final Unit unit = Unit.INSTANCE;
      TraceSection.end("TaskExecutor@d14b.execute$2");
      return unit;
   }
}
