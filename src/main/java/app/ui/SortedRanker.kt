/*
 * Base ranking flow: sort clears the per-run parameter map, ranks entries when a struct is given
 * and passes the ordered cache keys to the callback. rank asks the subclass's computeScore for
 * each entry, may report each score, and orders entries by descending score, with ties kept in
 * original order. It then records each entry's positions and metadata before returning the keys.
 * recordJsonParams collects these values per video id in jsonParams and can hand them to
 * CacheSortLogger on the executor.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.k
import com.google.gson.m
import com.google.gson.n
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct
import unnamed.HistoryVideoCache

abstract class SortedRanker {
    /**
     * 排序的具体逻辑在这里实现
     */
    open fun sort(
        sourceType: CacheSortScene,
        sortStruct: LocalCacheSortStruct?,
        params: LocalCacheSortConfig?,
        callback: (SortResult) -> Unit
    ) {
        // The map is cleared first so records from a previous run do not mix into this one's logs.
        jsonParams.clear()
        val sortedCacheIds = if (sortStruct != null) rank(sortStruct) else mutableListOf()
        // A null struct still invokes the callback, with success false and an empty list.
        callback.invoke(SortResult(sortStruct != null, sortedCacheIds))
    }

    abstract fun getSortMode(): SortMode

    abstract fun computeScore(
        originalIndex: Int,
        attr: CommonCacheInfoStruct,
        playHistory: List<HistoryVideoInfoStruct>
    ): Double

    /**
     * 用来计算和缓存 param 的实体类
     */
    protected val scoreModel = CacheScoreModel()

    /**
     * 用来缓存 param 的 map。内层 key 为 param name；value 为 param 值
     */
    protected val jsonParams = HashMap<String, n>()

    /**
     * 将当前相关参数写进 logger，输出排序的结果
     */
    open fun rank(sortStruct: LocalCacheSortStruct): List<String> {
        // Features are cleared before each entry so computeScore starts clean. Example ordering:
        // scores [0.3, 0.7, 0.7] yield original indices 1, 2, 0.
        return sortStruct.cacheInfoStructList
            .mapIndexed { index, attr ->
                scoreModel.features.clear()

                // 计算分数
                val score = computeScore(index, attr, sortStruct.historyVideoInfoStructList)
                // An entry with an empty key is scored and sorted but never reported.
                if (attr.cacheKey.isNotEmpty() && LocalCacheScoreReporter.isEnabled()) {
                    LocalCacheScoreReporter.report(CacheScoreEvent(attr.cacheKey, score.toFloat()))
                }

                // Triple: <originIndex, attr, score>
                Triple(index, attr, score)
            }
            // 升序排序，优先使用分数高的；分数相同 优先使用排名靠前的（原顺序靠前的）
            .sortedWith(compareBy({ -it.third }, { it.first }))
            .mapIndexed { sortedIndex, entry ->
                val originIndex = entry.first
                val attr = entry.second
                val score = entry.third

                // This is the only call here with isSend true, so the logged object also carries
                // whatever computeScore stored earlier for the same key.
                recordJsonParams(
                    attr.cacheKey, mutableMapOf(
                        "origin_idx" to originIndex,
                        "sorted_idx" to sortedIndex,
                        "list_idx" to (attr.index ?: -1),
                        "score" to score,
                        "bitrate" to (attr.curBitrate ?: 0),
                        "duration" to (attr.duration ?: 0),
                        "sorter" to getSortMode().value
                    ), true
                )

                attr.cacheKey
            }
    }

    /**
     * 向内存缓存写进一些 json 参数，并按需发送给 logger。
     *
     * @param videoId 源视频 id
     * @param map 视频相关参数
     * @param isSend 是否发送给 logger
     */
    protected fun recordJsonParams(videoId: String?, map: Map<String, Any?>, isSend: Boolean) {
        // Nothing is recorded when sampledEnabled is set or the id is null or blank.
        if (HistoryVideoCache.sampledEnabled || videoId.isNullOrBlank()) {
            return
        }
        val retainedObj = jsonParams.getOrPut(videoId) { n() }
        // When the stored value for this id is an m, the call returns without writing or sending
        // anything.
        if (retainedObj is m) {
            return
        }

        // Strings, numbers, booleans and k values are written directly; any other value is first
        // turned into a tree through Gson.
        map.forEach { p, value ->
            when (value) {
                is String -> retainedObj.LJJII(p, value)

                is Number -> retainedObj.LJJIFFI(value, p)

                is Boolean -> retainedObj.LJJI(value, p)

                is k -> retainedObj.LJJ(p, value)

                else -> retainedObj.LJJ(p, GsonProtectorUtils.toJsonTree(Gson(), value))
            }
        }

        if (isSend) {
            // The report runs on CacheExecutor, so the callback sees no delay from logging.
            CacheExecutor.submit {
                CacheSortLogger.report(videoId, retainedObj)
            }
        }

        jsonParams[videoId] = retainedObj
    }
}
