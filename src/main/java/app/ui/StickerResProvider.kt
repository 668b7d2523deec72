/*
 * Adapts effect-manager callback calls into suspend functions for sticker categories and for the
 * sticker list of each category. Category and list lookups first try a variant flagged for cache
 * or preload. They fall back to a second request when that result is null or empty. preloadTasks
 * holds deferred preloads keyed by category, which fetchPanelPage awaits while they are still
 * running. clearCache only launches StickerPreloadJob, handing it this provider.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class StickerResProvider : PrefabRemoteService {

    /**
     * Keyed by category key; fetchPanelPage removes an entry once it has awaited it.
     */
    val preloadTasks = mutableMapOf<String, Deferred<AssetsLibData.AssetsLibCategory?>>()

    /**
     * The call returns at once; StickerPreloadJob runs on a new IO scope that is not tied to any
     * caller.
     */
    override fun clearCache() {
        // launch the sticker preload in the background
        CoroutineScope(Dispatchers.IO).launch(block = StickerPreloadJob(this))
    }

    override suspend fun fetchStickerCategory(fromCache: Boolean): AssetsLibData? {
        AppLog.debug("StickerResProvider", "fetchStickerCategory, fromCache $fromCache")
        // With fromCache false, the cached attempt is skipped and a single request is made.
        if (!fromCache) {
            return loadStickerCategory(false)
        }
        // fetch category
        val stickerCategoryCache = loadStickerCategory(true)
        // A null result, or one with an empty categories list, counts as a miss and triggers a
        // second load with fromCache false.
        if (stickerCategoryCache != null && stickerCategoryCache.categories.isNotEmpty()) {
            AppLog.debug("StickerResProvider", "fetchStickerCategory has cache return cache category")
            return stickerCategoryCache
        } else {
            return loadStickerCategory(false)
        }
    }

    override suspend fun fetchPanelPage(count: Int, categoryKey: String, requestId: String): AssetsLibData.AssetsLibCategory? {
        val preloadListTask = preloadTasks[categoryKey]
        AppLog.debug("StickerResProvider", "fetchStickerList $categoryKey, preloadListTask: isCancelled=${preloadListTask?.isCancelled} isActive=${preloadListTask?.isActive}")
        // A completed Deferred is not active either, so only a preload that is still running gets
        // awaited; anything else loads directly.
        if (preloadListTask == null || preloadListTask.isCancelled || !preloadListTask.isActive) {
            return handleFetchStickerList(count, categoryKey, requestId)
        } else {
            AppLog.debug("StickerResProvider", "fetchStickerList categoryKey:$categoryKey wait preload")
            // also runs even when the preload yields null, so the entry is removed in both cases,
            // and then the elvis falls back to a direct load.
            return preloadListTask.await().also {
                AppLog.debug("StickerResProvider", "fetchStickerList categoryKey:$categoryKey finish preload task")
                preloadTasks.remove(categoryKey)
            } ?: handleFetchStickerList(count, categoryKey, requestId)
        }
    }

    /**
     * If the isPreload true call returns null or no items, the isPreload false result is returned
     * as is, including null.
     */
    suspend fun handleFetchStickerList(count: Int, categoryKey: String, requestId: String): AssetsLibData.AssetsLibCategory? {
        val cacheStickerList = fetchCategoryStickers(categoryKey, requestId, count, true)
        AppLog.info("StickerResProvider", "handleFetchStickerList $categoryKey, cacheStickerList ${cacheStickerList?.items?.size}")
        if (cacheStickerList != null && cacheStickerList.items.isNotEmpty()) {
            return cacheStickerList
        } else {
            return fetchCategoryStickers(categoryKey, requestId, count, false)
        }
    }

    /**
     * The continuation goes to StickerCategoryCallback. suspendCoroutine is not cancellable, so
     * the caller stays suspended until that continuation is resumed.
     */
    suspend fun loadStickerCategory(fromCache: Boolean) = suspendCoroutine<AssetsLibData?> {
        val effectManager = EffectManagerProvider.getEffectManager()
        if (fromCache) {
            effectManager.fetchPanelConverted("effecttoolsticker", DefaultPanelConverter(), StickerCategoryCallback(it))
        } else {
            effectManager.fetchPanelConvertedAlt("effecttoolsticker", DefaultPanelConverter(), StickerCategoryCallback(it))
        }
    }

    /**
     * Unlike loadStickerCategory, this suspends cancellably, so cancelling the caller ends the
     * wait while the listener holds the continuation.
     */
    suspend fun fetchCategoryStickers(categoryKey: String, requestId: String, count: Int, isPreload: Boolean) = suspendCancellableCoroutine<AssetsLibData.AssetsLibCategory?> {
        EffectManagerProvider.getEffectManager().fetchCategoryEffects(isPreload, categoryKey, count, requestId, CategoryEffectListener4(it))
    }
}
