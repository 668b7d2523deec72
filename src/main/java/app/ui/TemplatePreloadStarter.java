/*
 * Starts a background template preload for a hybrid context. Without a request group, it runs the
 * legacy task on a new thread. With one, it skips the preload when the lite config enables memory,
 * forced update or diff, or when the context's key is already pending. Otherwise it runs a
 * TemplatePreloadTask on a new thread at the given priority.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts template preloading on a background thread.
 */
public final class TemplatePreloadStarter {

    public static final int DEFAULT_FLAGS = 0;

    public static void startPreload(String url, HybridContext hybridContext,
                                    HybridSchemaParam schemaParam, int priority) {
        RequestGroup preloadResult = HybridContext.getRequestGroup(hybridContext, false, null, 3);
        if (preloadResult == null) {
            // Set before the thread starts, so the flag stays true even if starting fails.
            hybridContext.resourcePreloadTriggered = true;
            try {
                LegacyPreloadTask legacyRunnable = new LegacyPreloadTask(hybridContext, schemaParam, url);
                BPEAThread thread = new BPEAThread(legacyRunnable);
                ThreadMethodProxy.setPriority(thread, priority);
                thread.start();
            } catch (Exception e) {
                Logger14 logger = Logger14.instance;
                String msg = "error happened in preload thread start:" + e.getMessage()
                        + " containerId:" + hybridContext.containerId;
                logger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg)),
                        LogLevel7.E, "HybridKit");
            }
            return;
        }

        ResourceFlags config = hybridContext.liteLynxConfig;
        if (config != null && (config.enableMemory || config.forceUpdate || config.enableDiff)) {
            return;
        }

        LruCache<String, TemplateCacheEntry> cache = LayoutCache2.cache;
        // Uses the same extracted key that TemplatePreloader adds to the pending list, so a
        // preload already marked there is not started twice.
        String key = FallbackChannelIdExtractor.extract(hybridContext.getCacheKey());
        if (((CopyOnWriteArrayList<?>) LayoutCache2.preloadingKeys).contains(key)) {
            return;
        }

        TemplatePreloadTask taskRunnable = new TemplatePreloadTask(schemaParam, hybridContext, url, preloadResult);
        BPEAThread thread = new BPEAThread(taskRunnable);
        ThreadMethodProxy.setPriority(thread, priority);
        thread.start();
    }
}
