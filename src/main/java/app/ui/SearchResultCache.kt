/*
 * Holds shared search state: LRU caches of recorded event names, the last message id and
 * enter_from pair seen by the filter, and a memoized JSON string. updateCachedJson reads the
 * current user's consume records for homepage_hot and general_search, matches them against the
 * keys in hotCache, merges entries found in both lists and serializes the result once. Later calls
 * return the stored string until cachedJson is emptied.
 */
package app.ui

import android.util.LruCache
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.detail.communicate.TakoConsumeModel
import java.util.ArrayList
import kotlin.math.max

object SearchResultCache {

    @JvmField
    val searchCache: LruCache<String, String> =
        LruCache(200)

    @JvmField
    val hotCache: LruCache<String, String> =
        LruCache(CacheSizeConfig.SEARCH_CACHE_SIZE.value)

    @JvmField
    var previousSearchTerm: String? = ""

    @JvmField
    var previousMessageId: String? = ""

    @JvmField
    var cachedJson: String = ""

    @JvmField
    var isReady: Boolean = false

    /**
     * 读取指定分类下最近的消费记录，并转换为 [TakoConsumeModel]。
     */
    @JvmStatic
    fun getTakoModels(limit: Int, category: String?): List<TakoConsumeModel> {
        // Each missing step (no bucket, no kind model, no records) yields an empty list, and
        // records that ConsumeModelConverter cannot convert are dropped, so the result can be
        // shorter than the records read.
        val bucketModel =
            PlayEventTracker.bucketStore.getBucketModel(PlayEventTracker.currentUserId, category)
        if (bucketModel != null) {
            val kindConsumeModel = bucketModel.kindConsumeModel
            if (kindConsumeModel != null) {
                val records = kindConsumeModel.getRecords(limit)
                if (records != null) {
                    val takoModels: MutableList<TakoConsumeModel> = ArrayList()
                    for (record in records) {
                        val takoModel = ConsumeModelConverter.convert(record)
                        if (takoModel != null) {
                            takoModels.add(takoModel)
                        }
                    }
                    return takoModels
                }
            }
        }
        return emptyList()
    }

    /**
     * 合并首页热点与综合搜索的消费记录并序列化为 JSON，结果会被缓存。
     */
    @JvmStatic
    fun updateCachedJson(playDuration: Long?, docId: String?): String {
        val config = SmartSearchSettings.SMART_SEARCH_MODULE
        val isConfigEnabled = config.value == 1

        // Returns empty unless SMART_SEARCH_MODULE is 1, so the memo is neither read nor built
        // while the module is off.
        if (!isConfigEnabled) {
            return ""
        }

        // Once set, the memo short-circuits, so a later playDuration or docId has no effect until
        // cachedJson is reset to an empty string.
        if (StringParser.isNotEmpty(cachedJson)) {
            return cachedJson
        }

        val count: Int = CacheSizeConfig.SEARCH_CACHE_SIZE.value
        // 获取热点事件
        val hotList =
            getTakoModels(count, "homepage_hot")

        // 获取搜索事件
        val searchList =
            getTakoModels(count, "general_search")

        // 遍历热点缓存中的所有 docId
        val cacheKeys = hotCache.snapshot().keys

        // The keys of hotCache decide which models appear and in what order; models whose docId
        // matches no key are left out, and each key takes only the first matching model from each
        // list.
        val list: MutableList<TakoConsumeModel> = ArrayList()

        for (cacheKey in cacheKeys) {
            var hotModel: TakoConsumeModel? = null
            // 查找热点事件中是否有匹配项
            for (model in hotList) {
                if (model.docId == cacheKey) {
                    hotModel = model
                    break
                }
            }

            var searchModel: TakoConsumeModel? = null
            // 查找搜索事件中是否有匹配项
            for (model in searchList) {
                if (model.docId == cacheKey) {
                    searchModel = model
                    break
                }
            }

            // 如果提供了播放时长，更新对应事件的 playTimeMax（使用更大的值）
            if (docId == cacheKey && LongValueChecker.isNotNull(playDuration)) {
                if (hotModel != null) {
                    val newHotDuration = NullSafeUnboxing.toLong(hotModel.playTimeMax)
                    val newSearchDuration: Long = NullSafeUnboxing.toLong(playDuration)
                    hotModel.playTimeMax = max(newHotDuration, newSearchDuration)
                }

                if (searchModel != null) {
                    val newHotDuration = NullSafeUnboxing.toLong(searchModel.playTimeMax)
                    searchModel.playTimeMax =
                        max(newHotDuration, NullSafeUnboxing.toLong(playDuration))
                }
            }

            // 如果两边都有，使用事件并合并 playTimeMax
            if (hotModel != null && searchModel != null) {

                // 使用开始时间更晚的那个事件
                val winner: TakoConsumeModel?
                val hotStartTime: Long = NullSafeUnboxing.toLong(hotModel.videoStartTime)
                val searchStartTime: Long = NullSafeUnboxing.toLong(searchModel.videoStartTime)

                // Ties go to the search model: equal start times of 100 pick searchModel.
                if (hotStartTime > searchStartTime) {
                    winner = hotModel
                } else {
                    winner = searchModel
                }

                // 使用 playTimeMax 更大的值
                val hotDuration: Long = NullSafeUnboxing.toLong(hotModel.playTimeMax)
                val searchDuration: Long = NullSafeUnboxing.toLong(searchModel.playTimeMax)
                // The chosen model takes the larger duration of the pair: hot 5 and search 8 give
                // 8 whichever model won.
                winner!!.playTimeMax = max(hotDuration, searchDuration)
                list.add(winner)
            } else if (hotModel != null) {
                list.add(hotModel)
            } else if (searchModel != null) {
                list.add(searchModel)
            }
        }
        cachedJson = GsonProtectorUtils.toJson(GsonProviderHolder.getProvider().gson, list)
        return cachedJson
    }

}
