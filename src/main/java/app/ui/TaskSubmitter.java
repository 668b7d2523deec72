/*
 * Submits a NegativeToastTask for the given id to the default pool.
 */
package app.ui;

public final class TaskSubmitter {
   public static void submitTask(int id) {
      TaskExecutor.submit(new NegativeToastTask(id), TaskExecutor.DEFAULT_POOL, null);
   }
}
