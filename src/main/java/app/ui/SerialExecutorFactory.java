/*
 * Builds a thread pool for assembly work. Its threads are named "assem-serial-t" and run at the
 * given priority, and tasks wait in an unbounded queue.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class SerialExecutorFactory extends Lambda implements Function0 {
    public final int priority;

    public SerialExecutorFactory(int i) {
        super(0);
        this.priority = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PThreadPoolExecutor priorityThreadPool = new PriorityThreadPool(30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("assem-serial-t", this.priority));
        // Core threads time out after 30 idle seconds, so an unused pool shrinks to no threads.
        priorityThreadPool.allowCoreThreadTimeOut(true);
        return priorityThreadPool;
    }
}
