/*
 * Contract for a task that reports whether it can run, has a priority, and runs.
 */
package app.ui;

public interface Task3 {
   boolean isRunnable();

   Priority2 getPriority();

   void run();
}
