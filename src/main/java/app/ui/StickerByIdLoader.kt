/*
 * Loads sticker items for a fixed id list from the sticker store service. Before returning, it
 * preloads the first item's images concurrently in the caller's coroutine scope.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StickerByIdLoader(
    private val repo: MixStudioStatusRepoImpl,
    private val stickerIds: List<Long>
) {
    /**
     * Returns the loaded list as is, including null. Only the first item's images are preloaded,
     * and the call suspends until every preload finishes.
     */
    suspend fun invoke(scope: CoroutineScope): List<StickerItem>? {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.getStickerByID$2")
        val api: ImStickerStoreService = repo.stickerStoreService
        val list = api.loadStickersAsync(stickerIds)
        if (list != null) {
            // A null first item skips preloading entirely.
            val firstStickerItem = ListProtector.get(list, 0) as StickerItem?
            if (firstStickerItem != null) {
                val stickerVariantItems = firstStickerItem.stickerVariantItems
                // Variant images are used when present. Otherwise it falls back to a one-element
                // list of the base image, which may be null.
                val imageList = if (stickerVariantItems != null) {
                    stickerVariantItems.map { it.image }
                } else {
                    Collections.singletonList(firstStickerItem.stickerBase?.image)
                }
                // 并发预加载 stickers
                val tasks = imageList.map { image ->
                    scope.async { repo.preloadStickerImage(image) }
                }
                // If any preload fails, awaitAll rethrows and the list is not returned.
                tasks.awaitAll()
            }
        }
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.getStickerByID$2")
        return list
    }
}
