/*
 * Holds shared state for tab icon prefetching and checks the tab_icon_cache disk cache.
 * isInDiskCache rebuilds the same request that prefetchToDisk uses, derives its cache key and
 * looks it up in the factory's custom disk cache.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.fackbook.imagepipeline.IImagePipelineOutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object TabIconManager{
    val scope = CoroutineScopeFactory.create(Dispatchers.IO)
    /**
     * These sets are backed by ConcurrentHashMap, so threads can add and remove URLs without
     * external locking.
     */
    val pendingUrls = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val loadingUrls = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val loadedUrls = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val prefetchJobs = mutableMapOf<String?, Job?>()
    /**
     * Falls back to null when ImagePipelineFactory.getInstance() throws, after reporting whether
     * the pluggableSpi service and its factory exist. The service's factory is only reported,
     * never returned, and runCatching keeps a failing report from escaping.
     */
    fun getPipelineFactory(): ImagePipelineFactory? {
            return try {
                ImagePipelineFactory.getInstance()
            } catch (e: Exception) {
                runCatching {
                    val service = pluggableSpi(IImagePipelineOutService::class.java)
                    val classIsImpl = service?.javaClass?.simpleName?.contains("ImagePipelineConfigFactory", false) ?: false
                    val factory = service?.imagePipelineFactory

                    ErrorReporter.report("TabIconManager#getPipelineFactory, error: $e, service is null: ${service == null}, factory is null: ${factory == null}, classIsImpl: $classIsImpl")
                }

                return null
            }
        }

    fun isInDiskCache(url: String?): Boolean {
        val request = ImageRequestBuilder.newBuilderWithSource(UriProtector.parse(url))
                .apply {
                    cacheNamespace = "tab_icon_cache"
                    cacheChoice = ImageRequest.CacheChoice.CUSTOM
                    lowestPermittedRequestLevel = ImageRequest.RequestLevel.FULL_FETCH
                    priority = Priority.HIGH
                }.build()

        val cacheKey = CacheFactory.getInstance().getCacheKey(request, null)
        val factory = getPipelineFactory()

        // A missing factory, or no tab_icon_cache entry in diskCacheMap, gives false.
        val diskCache = factory?.diskCacheMap?.get("tab_icon_cache")
        return diskCache?.hasKey(cacheKey) ?: false
    }

}
