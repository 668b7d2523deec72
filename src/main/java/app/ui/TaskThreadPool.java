/*
 * Wraps a ThreadPoolExecutorImpl sized from the config's task pool fields; MediaThreadManager
 * creates it only when coreTaskPoolSize is positive.
 */
package app.ui;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskThreadPool {
    public ThreadPoolExecutorImpl executor = null;
    
    public TaskThreadPool(MediaThreadConfig config) {
        int corePoolSize = config.coreTaskPoolSize;
        int maxPoolSize = config.maxTaskPoolSize;
        if (MediaThreadLogger.isDebug()) {
            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("TaskThreadPool initThreadPool coreTaskPoolSize ")
                .append(corePoolSize)
                .append(", maxTaskPoolSize ")
                .append(maxPoolSize)));
        }
        // The queue is a PriorityBlockingQueue built without a comparator, so it orders tasks by
        // their natural ordering and each queued task must be Comparable with the others.
        executor = new ThreadPoolExecutorImpl(corePoolSize, maxPoolSize,
            60L, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    }
}
