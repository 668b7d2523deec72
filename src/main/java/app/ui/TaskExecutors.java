/*
 * Holds two shared executors and picks one by connection mode. One is a sequence executor; the
 * other is a ten-thread pool whose idle threads, core ones included, exit after three seconds.
 * execute submits a runnable to the chosen executor, then rethrows or swallows any failure to
 * submit.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
   public static final ExecutorService sequenceExecutor;
   public static final ThreadPoolExecutorImpl blockedExecutor;

   static {
      sequenceExecutor = ViewUtils5.newSequenceExecutor();
      // Core and maximum are both 10, so with an unbounded queue, extra tasks wait instead of
      // growing the pool past 10 threads.
      ThreadPoolExecutorImpl executor = new ThreadPoolExecutorImpl(
         10, 10, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
      );
      // Lets core threads time out too, so the pool can shrink to zero threads when idle.
      executor.allowCoreThreadTimeOut(true);
      blockedExecutor = executor;
   }

   public static ExecutorService executorFor(ConnectionMode mode) {
      switch (mode) {
         case Blocked:
            return (ExecutorService)blockedExecutor;
         case Sequence:
            return sequenceExecutor;
         default:
            throw new NoWhenBranchException();
      }
   }

   public static void execute(ConnectionMode mode, boolean ignoreErrors, Runnable runnable) {
      Throwable error;
      try {
         // Only submission failures such as rejection are caught here; an exception inside the
         // runnable stays in the returned Future, which is discarded.
         executorFor(mode).submit(runnable);
         error = null;
      } catch (Throwable e) {
         error = e;
      }

      // With ignoreErrors false, the original throwable is rethrown unchanged as an unchecked
      // exception.
      if (error != null && !ignoreErrors) {
         throw sneakyThrow(error);
      }
   }

   public static void executeIgnoringErrors(ConnectionMode mode, Runnable runnable) {
      execute(mode, true, runnable);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
