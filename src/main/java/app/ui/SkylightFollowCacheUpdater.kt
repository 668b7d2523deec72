/*
 * Fetches rooms on the IO dispatcher and saves them to SkylightCache under source. It skips the
 * save when fetching throws and ignores failures while saving.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.experiment.LiveSkylightRefreshConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程获取房间列表并写入 SkylightCache，异常时直接忽略。
 *
 * @param source 写入缓存时使用的卡片来源
 * @param fetchRooms 获取房间列表的逻辑
 */
suspend fun LiveSkylightRefreshConfig.updateFollowCacheData(
    source: CardSource,
    fetchRooms: () -> List<Room>
) {
    val rooms = try {
        withContext(Dispatchers.IO) {
            fetchRooms()
        }
    } catch (e: Exception) {
        // Any exception, cancellation included, ends here without touching the cache.
        return
    }
    try {
        SkylightCache.saveData(source, null, rooms)
    } catch (e: Exception) {
        // 保存失败时忽略
    }
}
