/*
 * Runs one sticker search for a view model, using the repository's cached page for the keyword or
 * else fetching one. It then emits loading, list, no-result or error events on the model's event
 * flow. The model's lastKeyword marks the current search: results and errors for any other keyword
 * are dropped, so overlapping calls report only for the newest keyword.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectSearchDelaySetting
import kotlinx.coroutines.delay

/**
 * 搜索贴纸：优先使用缓存结果，否则（普通搜索先延迟）向仓库请求，并把结果作为事件发出。
 */
suspend fun searchSticker(model: StickerEffectViewModel, keyword: String, isLoad: Boolean) {
    var keyword2: String = keyword
    var isLoad2: Boolean = isLoad

    TraceSection.begin("StickerEffectViewModel@d809.searchSticker$2")

    // 关键词未变且不是加载更多时，先发出加载中事件
    if (model.lastKeyword == keyword2 && !isLoad2)
        model.eventFlow.emit(SearchStickerLoading(keyword2))

    try {
        // 读取缓存
        val cacheObj = model.searchRepository?.searchCache?.value
            ?.let { cache -> cache[keyword2] }
        var page2: EffectPage? = cacheObj

        // 加载更多或没有缓存时才发起请求
        if (isLoad2 || page2 == null) {
            // Example: a load-more with a cached page whose count is 20 starts at 20, and a fresh
            // search always starts at 0.
            val startCount = if (isLoad2 && page2 != null) page2?.count ?: 0 else 0

            // 普通搜索先等待配置的延迟
            if (!isLoad2)
                // Only fresh searches wait, and lastKeyword may change during this suspension; the
                // check below catches that.
                delay(LiveEffectSearchDelaySetting.INSTANCE.delayTime())

            // With no repository, page2 stays null, and the code emits a no-result event.
            page2 = model.searchRepository?.searchEffects(keyword2, startCount, isLoad2)
        }

        // 关键词已变化，丢弃本次结果
        if (keyword2 != model.lastKeyword) {
            return
        }

        // The list that is emitted is read back from the cache, but the cursor comes from the page
        // just returned.
        if (page2 != null && !page2?.effectList.isNullOrEmpty())
            run {
            // 以缓存中的列表为准再发出结果
            val cache2 = model.searchRepository?.searchCache?.value
                ?.let { cache -> cache[keyword2] }
            val cachePage2: EffectPage? = cache2

            // If the cache has no entry for the keyword, nothing is emitted, even though the
            // search returned effects.
            if (cachePage2 == null) {
                return
            }

            if (cachePage2?.effectList.isNullOrEmpty())
                model.eventFlow.emit(SearchStickerNoResult(keyword2, isLoad2, System.currentTimeMillis().toString()))
            else
                model.eventFlow.emit(SearchStickerList(cachePage2?.effectList ?: emptyList(), isLoad2, page2?.cursor))
        } else
            model.eventFlow.emit(SearchStickerNoResult(keyword2, isLoad2, System.currentTimeMillis().toString()))

        return
    }
    catch (e2: Throwable) {
        // Errors for a keyword that is no longer current are swallowed without any event.
        if (keyword2 == model.lastKeyword) model.eventFlow.emit(StickerSearchError(keyword2, isLoad2, System.currentTimeMillis().toString()))
    } finally {
        // Ends the trace on every path, including the early returns and the caught error.
        TraceSection.end("StickerEffectViewModel@d809.searchSticker\$2")
    }
}
