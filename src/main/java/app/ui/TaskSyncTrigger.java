package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda that triggers task sync by running TaskSyncAction through SafeGuardRunner.
 */
public final class TaskSyncTrigger extends LambdaBase implements Function1 {
   public TaskSyncTrigger() {
      super(1);
   }

   public final Object invoke(Object value) {
      ((Number)value).longValue();
      SafeGuardRunner.callOnMain(new TaskSyncAction());
      return Unit.INSTANCE;
   }
}
