/*
 * Fetches similar-sticker lists by search type and key, serving repeats from a shared 100-entry
 * LRU cache. Entries are reused for up to 24 hours, with timestamps kept in seconds. Avatar search
 * types bypass the cache and take stickers from the social avatar status. A non-zero server status
 * throws StickerException. A successful empty result evicts its cache entry so the next call
 * refetches.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMStickerSearchSimilarResponseV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

object StickerSearchHelper {

    // 缓存的结果一天内有效
    val cache = LruCache<String, StickerListCache>(100)

    suspend fun searchSimilarStickers(
        searchType: Int,
        orderId: String,
        avatarId: String?,
        mediaType: Long?,
        enterFrom: String?,
    ): List<StickerItem>? {
        // Search type 1 is answered from avatar stickers only.
        if (searchType == 1) {
            return getAvatarStickers(avatarId, enterFrom)
        }
        // V1 keys look like "2_abc" for type 2 and order "abc".
        val searchKey = "${searchType}_$orderId"
        // Age is compared against 86400 seconds. Stored at 1000 and read at 87400, the entry is
        // still served, while at 87401 it is refetched. Stale entries stay until overwritten or
        // evicted.
        cache.get(searchKey)?.let { cache ->
            if (System.currentTimeMillis() / 1000 - cache.timestamp <= 60 * 60 * 24) {
                return cache.items
            }
        }
        val result = StickerApiProvider.getApi().fetchSimilarStickers(searchType, orderId, mediaType)
        if (result.statusCode == 0) {
            val stickers = SimilarStickerMapper.toStickerItems(result)
            if (stickers.isNotEmpty()) {
                cache.put(searchKey, StickerListCache(System.currentTimeMillis() / 1000, stickers))
            } else {
                cache.remove(searchKey)
            }
            return stickers
        }
        // A null status message becomes an empty exception message.
        throw StickerException(result.statusMsg ?: "")
    }

    suspend fun searchSimilarStickersV2(
        searchType: Int,
        orderId: String?,
        avatarId: String?,
        mediaType: Long?,
        enterFrom: String?,
    ): List<StickerItem>? {
        if (searchType == StickerType.AIMOJI_STICKER_STATIC.type) {
            return getAvatarStickers(avatarId, enterFrom)
        }
        // The "v2_" prefix keeps these keys apart from v1 keys in the same cache. Type 3 with no
        // order id and media type 7 gives "v2_3_7". If both are null, an empty list is returned
        // without a request.
        val searchKey = "v2_${searchType}_" + (orderId ?: mediaType?.toString() ?: return emptyList())
        cache.get(searchKey)?.let { cache ->
            if (System.currentTimeMillis() / 1000 - cache.timestamp <= 60 * 60 * 24) {
                return cache.items
            }
        }
        val result: IMStickerSearchSimilarResponseV2 = StickerApiHelper.fetchSuggestion(
            StickerApiProvider.getSocialApi(),
            searchType,
            mediaType,
            orderId
        )
        if (result.status_code == 0) {
            // A null sticker list leaves the cache untouched, and the caller receives an empty
            // list.
            result.stickerList?.let { stickers ->
                if (stickers.isNotEmpty()) {
                    cache.put(
                        searchKey,
                        StickerListCache(System.currentTimeMillis() / 1000, stickers)
                    )
                } else {
                    cache.remove(searchKey)
                }
            }
            return result.stickerList ?: emptyList<StickerItem>()
        }
        throw StickerException(result.status_msg ?: "")
    }

    suspend fun getAvatarStickers(avatarId: String?, enterFrom: String?): List<StickerItem> {
        val avatarService = IMStickerApi.instance.getApi().imSocialAvatarService
        val avatarStatusState = avatarService.getSocialAvatarStatusFlow(avatarId, true)
        val avatarInfo = avatarId?.let { IMStickerApi.instance.getApi().imAvatarDuoService.getAvatarDuoInfo(it) }
        // Without duo info, including a null avatarId, the current status is read immediately.
        // Otherwise it waits up to 1000 ms for a ready status before falling back to the current
        // one.
        val avatarStatus = if (avatarInfo == null) {
            avatarStatusState.value
        } else {
            val avatarStatusFuture = withTimeoutOrNull(1_000) {
                avatarStatusState.first { it is SocialAvatarReadyStatus }
            }
            avatarStatusFuture ?: avatarStatusState.value
        }
        // Any status other than ready yields no stickers.
        val stickers = (avatarStatus as? SocialAvatarReadyStatus)?.stickers ?: emptyList()
        val listRealStickers = IMStickerApi.instance.getApi().imSocialAvatarService.processStickers(
            stickers,
            StickerStatus.STICKER_PANEL
        )
        return if (enterFrom != null) {
            try {
                // 把与当前表情一致的贴纸移到最前
                val index = listRealStickers.indexOfFirst { it.socialAvatarInfo?.expression == enterFrom }
                if (index != -1) {
                    val items = listRealStickers.toMutableList()
                    // The first sticker whose expression equals enterFrom moves to the front, so
                    // [a, b, c] with c matching becomes [c, a, b].
                    items.add(0, items.removeAt(index))
                    items
                } else {
                    listRealStickers
                }
            } catch (e: Exception) {
                listRealStickers
            }
        } else {
            listRealStickers
        }
    }
}
