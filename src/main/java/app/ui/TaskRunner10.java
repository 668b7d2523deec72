/*
 * Runs a task after fetching the application service, and catches any Throwable so a failure never
 * reaches the caller.
 */
package app.ui;

import kotlin.Unit;

public final class TaskRunner10 {
   public static final void runTask(PriorityTask4 task) {
      try {
         ServiceLocator30.getInstance().getApplicationService();
         task.run();
         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }
   }
}
