/*
 * Holds OnAwemeReadData entries in a cache sized to five. When the startup state turns ready, it
 * submits one AwemeReadReport per cached entry to the shared executor, trims the cache and
 * unregisters itself from the SATRTUP phase.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupFlushTask implements StateListener3 {
    public final LruCache10<String, OnAwemeReadData> cache;
    public final AtomicBoolean flushed;
    public final int maxCacheSize;

    public StartupFlushTask() {
        flushed = new AtomicBoolean(false);
        maxCacheSize = 5;
        // The capacity passed here matches maxCacheSize.
        cache = new LruCache10<>(5);
    }

    public final void flush() {
        // Works on the values of the snapshot map, cast to LinkedHashMap, so entries are submitted
        // in the snapshot's order.
        Iterable values = ((LinkedHashMap) this.cache.snapshot()).values();
        if (values != null) {
            for (OnAwemeReadData readData : (Iterable<OnAwemeReadData>) values) {
                TaskExecutor6 executor = TaskExecutor6.INSTANCE;
                
                int pageType = readData.pageType;
                Aweme aweme = readData.aweme;
                String source = readData.source;
                
                executor.getClass();
                
                try {
                    AwemeReadReport task = new AwemeReadReport(pageType, aweme, source);
                    ExecutorHolder.getExecutor().execute(task);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        cache.trimTo(-1);
    }

    @Override
    public final void onStateChanged(Object owner, Object value) {
        StartupState state = (StartupState) value;
        // Only a ready state triggers the flush and unregistration; any other state leaves the
        // listener registered.
        if (state.isReady()) {
            flush();
            TaskScheduler2.unregister(StartupPhase2.SATRTUP, this);
        }
    }
}
