/*
 * Holds a DecisionCenter and a fixed-size thread pool built from an ExecutorConfig. Its static
 * schedule method logs a task to standard error, then calls the task's handler directly on the
 * calling thread with a TaskInfo2 built from the task.
 */
package app.ui;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner5 {
   public final DecisionCenter queue;
   public final ThreadPoolExecutor executor;

   public TaskRunner5(DecisionCenter center, int threadCount) {
      this.queue = center;
      ExecutorType type = ExecutorType.FIXED;
      ExecutorConfig config = new ExecutorConfig(type);
      config.threadCount = threadCount;
      config.threadFactory = new DefaultThreadFactory2();
      this.executor = (ThreadPoolExecutor) ExecutorHolder.create(new ExecutorWrapper(config));
   }

   public static void schedule(Task2 task) {
      String message = StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("Execution SCHEDULE: ").append(task.group).append("_").append(task.name).append("_").append(task.priority).append("_").append(task.taskId));
      System.err.println(message);
      // The task's source becomes the owner in the info.
      TaskInfo2 info = new TaskInfo2(task.group, task.name, task.priority, task.taskId, task.source);
      task.handler.handle(task.context, info);
   }
}
