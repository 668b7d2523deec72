/*
 * Entry points for preloading a Lynx template, with and without a cache. The cached path first
 * marks the context's extracted key as pending, so the other preload starters skip it. On a cache
 * hit it serves the bundle directly, putting the bundle and its responses on the context and
 * notifying the listener. On a miss, it wraps the listener in a CacheAwareLoadListener carrying
 * the cache flag and starts a PreloadTemplateRunnable. That runnable runs either inline on the
 * calling thread or on an IO coroutine in the app scope. Integer flag arguments override
 * individual parameters by bit.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.forest.Forest;
import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateBundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Template preloader for Lynx container preloading.
 *
 * Provides methods to preload Lynx templates and reuse
 * cached template bundles.
 */
public final class TemplatePreloader {

    public static final int DEFAULT_FLAGS = 0;

    public static void preloadTemplate(SparkContext sparkContext,
                                       TemplateLoadListener listener,
                                       Forest forest,
                                       int flags) {
        // Bit 0x04 discards the passed forest instance.
        if ((flags & 0x04) != 0) {
            forest = null;
        }
        ContextAwareLoadListener wrapped = new ContextAwareLoadListener(listener, sparkContext);
        // Passing 0x30 sets bit 0x10, so the cache flag becomes TRUE, while bits 0x04 and 0x08 are
        // clear and the forest and the false app preload pass through unchanged.
        preloadWithCache(sparkContext, wrapped, forest, false, null, 0x30);
    }

    public static void preloadWithCache(HybridContext hybridContext,
                                        TemplateLoadListener listener,
                                        Forest forest,
                                        boolean appPreload,
                                        Boolean cacheEnabled,
                                        int flags) {
        if ((flags & 0x04) != 0) {
            forest = null;
        }
        if ((flags & 0x08) != 0) {
            appPreload = false;
        }
        if ((flags & 0x10) != 0) {
            cacheEnabled = Boolean.TRUE;
        }

        // Mark this template key as being preloaded
        LruCache<String, TemplateCacheEntry> cache = LayoutCache2.cache;
        String rawKey = hybridContext.getCacheKey();
        String cacheKey = FallbackChannelIdExtractor.extract(rawKey);

        // The pending list holds the extracted key, while the cache lookup below uses the raw key.
        CopyOnWriteArrayList<String> pendingList = (CopyOnWriteArrayList<String>) LayoutCache2.preloadingKeys;
        if (!pendingList.contains(cacheKey)) {
            pendingList.add(cacheKey);
        }

        // Check cache for existing template bundle
        String bundleKey = hybridContext.getCacheKey();
        TemplateCacheEntry cached = LayoutCache2.getEntry(bundleKey);
        if (cached != null) {
            // A hit skips the fetch entirely, and the optional responses are stored only when the
            // entry has them.
            hybridContext.putDependency(TemplateBundle.class, cached.templateBundle);
            if (cached.fetchContext != null) {
                hybridContext.putDependency(ResourceResponse2.class, cached.fetchContext);
            }
            if (cached.fetchRequest != null) {
                hybridContext.putDependency(ResourceResponse3.class, cached.fetchRequest);
            }
            if (listener != null) {
                listener.onBundleReady(cached.templateBundle);
            }
            return;
        }

        TemplateLoadListener cacheListener = new CacheAwareLoadListener(listener, hybridContext, cacheEnabled);
        startPreload(hybridContext, cacheListener, forest, appPreload, true, false);
    }

    public static void startPreload(HybridContext hybridContext,
                                     TemplateLoadListener listener,
                                     Forest forest,
                                     boolean appPreload,
                                     boolean skipSsrCheck,
                                     boolean forestX) {
        ContainerRegistry2.register(hybridContext);
        PreloadTemplateRunnable task = new PreloadTemplateRunnable(
                hybridContext, forest, listener, skipSsrCheck, forestX);
        // With app preload, the runnable is scheduled on the IO dispatcher and this method returns
        // at once; otherwise it runs on the caller's thread before returning.
        if (appPreload) {
            PreloadTemplateJob job = new PreloadTemplateJob(task, null);
            CoroutineLauncher6.launch(
                    EmptyCoroutineScope.appScope,
                    CoroutineDispatchers.ioDispatcher,
                    null,
                    job,
                    2);
        } else {
            task.run();
        }
    }

    public static void startPreloadWithDefaults(HybridContext hybridContext,
                                                TemplatePreloadListener listener,
                                                Forest forest,
                                                boolean appPreload,
                                                int flags) {
        if ((flags & 0x04) != 0) {
            forest = null;
        }
        if ((flags & 0x08) != 0) {
            appPreload = false;
        }
        // Unlike the cached path, this passes false for the SSR-check flag.
        startPreload(hybridContext, listener, forest, appPreload, false, false);
    }
}
