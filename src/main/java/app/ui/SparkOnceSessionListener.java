/*
 * Spark lifecycle listener bound to one session key. The first load end asks PromoteSparkManager
 * to preload that session's container unless the manager is disabled. A context event whose entry
 * holder has status 2 releases its entry.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SparkOnceSessionListener extends KitLinkedNode {
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final String sessionKey;

    public SparkOnceSessionListener(String str) {
        this.sessionKey = str;
    }

    @Override
    public final void onLoadEnd(KitView mk) {
        // Preloads the container only once per listener
        if (this.loaded.compareAndSet(false, true) && !PromoteSparkManager.disabled) {
            PromoteSparkManager.instance.preloadContainer(this.sessionKey);
        }
    }

    @Override
    public final void onContextEvent(SparkContext sparkContext, EntryHolder entryHolder) {
        if (entryHolder.status == 2 && entryHolder.entry != null) {
            entryHolder.entry.release();
        }
    }
}
