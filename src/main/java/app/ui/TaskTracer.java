/*
 * Records timed task spans grouped by a bucket id. startTrace takes a span from the shared pool,
 * stamps its start time and thread, and registers it in the bucket's active map. endTrace removes
 * that span, tags it with the elapsed time, the names and any extra tags, and appends it to the
 * bucket's finished list. putAttributes splits attributes between two maps of the bucket using the
 * FeedPerfConfig whitelist. Every public call first checks the sampling gate and a null bucket id,
 * and does nothing when either check fails.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskTracer {

    /**
     * Cast to SampleGate2 at each use, and shouldSample is asked again on every call rather than
     * once.
     */
    public static final DeferredValue2 traceSwitch;

    static {
        traceSwitch = LazyFactory2.lazy(new TraceGateFactory());
    }

    /**
     * Maps bucket ids to CacheSession objects through sessionFor. Each session carries its own
     * lock, active map, finished list and attributes.
     */
    public static final DeferredValue2 cacheSessionFactory = LazyFactory2.lazy(new TraceBucketRegistryFactory());

    static {
        // Resolve the sampling gate eagerly.
        traceSwitch.getValue().getClass();
        RandomSource2.Default.nextDouble();
    }

    public static TraceSpan2 startTrace(String bucketId, String componentName, String taskName) {
        if (!((SampleGate2) traceSwitch.getValue()).shouldSample()) {
            return null;
        }
        if (bucketId == null) {
            return null;
        }
        CacheSession bucket = ((CacheSessionFactory) cacheSessionFactory.getValue()).sessionFor(bucketId);
        // The lock belongs to the bucket and guards its active and finished collections, so traces
        // in different buckets do not block each other.
        ReentrantLock lock = (ReentrantLock) bucket.lock.getValue();
        lock.lock();
        try {
            // spanPool is static and shared by all buckets, so it is guarded by its own monitor;
            // the bucket lock alone would let two buckets take the same free span.
            ObjectPool spanPool = CacheSession.spanPool;
            Object pooled;
            // Reuse a pooled span when one is free, otherwise create a new one.
            synchronized (spanPool) {
                if (spanPool.freeItems.isEmpty()) {
                    pooled = spanPool.factory.invoke();
                } else {
                    pooled = ListProtector.remove(spanPool.freeItems, 0);
                }
            }
            TraceSpan2 span = (TraceSpan2) pooled;
            span.componentName = componentName;
            span.taskName = taskName;
            SpanTiming timing = (SpanTiming) span.timing.getValue();
            // getClass throws NullPointerException if the timing holder yields null, before any
            // timestamp is written.
            timing.getClass();
            long now = System.nanoTime();
            timing.startNanos = now;
            String mappedName = String.valueOf(now);
            span.addTag("start_time", mappedName);
            span.addTag("thread_name", ViewUtils5.currentThread().getName());
            ((Map) bucket.activeSpans.getValue()).put(span.hashCode(), span);
            // The span is stored under its hashCode, so endTrace must receive the same span, or
            // one with an equal hash, to find and finish it.
            return span;
        } finally {
            lock.unlock();
        }
    }

    public static void endTrace(TraceSpan2 span, String bucketId, Map<String, String> extraTags, List<String> stackTrace) {
        if (!((SampleGate2) traceSwitch.getValue()).shouldSample()) {
            return;
        }
        if (bucketId == null) {
            return;
        }
        if (span == null) {
            return;
        }
        CacheSession bucket = ((CacheSessionFactory) cacheSessionFactory.getValue()).sessionFor(bucketId);
        ReentrantLock lock = (ReentrantLock) bucket.lock.getValue();
        lock.lock();
        try {
            // A span missing from the active map, for example one already ended, is skipped rather
            // than recorded twice.
            TraceSpan2 removed = (TraceSpan2) ((Map) bucket.activeSpans.getValue()).remove(span.hashCode());
            if (removed != null) {
                SpanTiming timing = (SpanTiming) removed.timing.getValue();
                double v;
                if (timing.startNanos == -1) {
                    v = -1;
                } else {
                    long now = System.nanoTime();
                    // Elapsed nanoseconds divided by 1000 give microseconds: a start of 5,000,000
                    // and a now of 7,500,000 yield 2500.0. A startNanos of -1 is reported as -1.
                    v = (double) (now - timing.startNanos) / 1000D;
                }
                String mappedValue = String.valueOf(v);
                removed.addTag("execution_time", mappedValue);
                removed.addTag("component_name", removed.componentName);
                removed.addTag("task_name", removed.taskName);
                if (extraTags != null) {
                    Map<String, String> tags = extraTags;
                    removed.addTags(tags);
                }
                if (stackTrace != null) {
                    // A null stackTrace leaves whatever stack trace the span already held in
                    // place.
                    removed.stackTrace = stackTrace;
                }
                ((List) bucket.finishedSpans.getValue()).add(removed);
            }
        } finally {
            lock.unlock();
        }
    }

    public static void putAttributes(String bucketId, Map<String, String> attributes) {
        if (!((SampleGate2) traceSwitch.getValue()).shouldSample()) {
            return;
        }
        if (bucketId == null) {
            return;
        }
        CacheSession bucket = ((CacheSessionFactory) cacheSessionFactory.getValue()).sessionFor(bucketId);
        Map<String, String> tags = new LinkedHashMap<>();
        // attributes must be non-null, since it is iterated directly. Whitelisted keys go to the
        // bucket's attributes map and all other keys to the map behind its mapHolder. Example:
        // {a=1, b=2} with only a whitelisted puts a=1 in the first map and b=2 in the second, each
        // keeping input order.
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String key = entry.getKey();
            if (FeedPerfConfig.whitelistKeys.contains(key)) {
                tags.put(entry.getKey(), entry.getValue());
            }
        }
        ((LazyMapHolder2) bucket.attributes.getValue()).getMap().putAll(tags);
        Map<String, String> appVarTags = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String key = entry.getKey();
            if (!FeedPerfConfig.whitelistKeys.contains(key)) {
                appVarTags.put(entry.getKey(), entry.getValue());
            }
        }
        LazyMapHolder2 holder = (LazyMapHolder2) ((CacheFlusher) bucket.attributes.getValue()).mapHolder.getValue();
        holder.getMap().putAll(appVarTags);
    }
}
