package app.ui;

import java.util.List;

import kotlin.Unit;

public final class TaskRunner6 {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Runs the tasks in list order. isRunnable and getPriority are not consulted. The catch takes
    * any Throwable, including Errors.
    */
   public static void runAll(List tasks) {
      for (Task3 task : (List<Task3>)tasks) {
         // A failing task is wrapped in a result so the remaining tasks still run.
         Object result;
         try {
            task.run();
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
         } catch (Throwable e) {
            result = new ResultFailure(e);
            Result.constructor_impl(result);
         }

         Result.exceptionOrNull_impl(result);
      }
   }
}
