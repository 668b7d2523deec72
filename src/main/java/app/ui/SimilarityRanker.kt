/*
 * Scores each cache entry between 0 and 1, and SortedRanker orders the entries by that score. When
 * complete info is required, entries missing bitrate or duration score zero. When enabled, a
 * non-zero precomputed score is used as is. Otherwise a recent first entry scores 1, complete
 * entries get a sigmoid of weighted feature scores times the model's total score, and incomplete
 * ones score zero. sort passes work to the base class only when there are entries and valid
 * history, after taking dimensions, weights and bounds from the request when it supplies them.
 */
package app.ui

import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct
import kotlin.math.exp

open class SimilarityRanker : SortedRanker() {
    // dimensions
    private var featureTypes: List<FeatureType> = SettingsHolder.featureTypesSetting.value
    /**
     * These start from settings, but sort replaces them with request params, and the new values
     * stay on this instance for later calls.
     */
    private var weights: List<Double> = SettingsHolder.weightsSetting.value
    private var minValues: List<Double> = SettingsHolder.minValuesSetting.value
    private var maxValues: List<Double> = SettingsHolder.maxValuesSetting.value

    // helper
    private val featureCache by SafeLazy {
        FeatureFactory().createFeatures()
    }

    // costant
    private var requireCompleteInfo = SettingsHolder.requireCompleteSetting.value

    override fun getSortMode(): SortMode {
        return SortMode.BY_SIMILARITY
    }

    final override fun computeScore(
        originalIndex: Int,
        attr: CommonCacheInfoStruct,
        playHistory: List<HistoryVideoInfoStruct>
    ): Double {
        // The key is used both to record incomplete videos and to store the model features in
        // jsonParams after scoring.
        val key = attr.cacheKey
        val bitrate = attr.curBitrate ?: 0
        val duration = attr.duration ?: 0

        // 如果需要完整信息，且关键数据缺失，则给零分
        return if (requireCompleteInfo && (bitrate == 0 || duration == 0)) {
            0.0
        } else if (SettingsHolder.usesScoreSetting.value && !attr.score.isCloseTo(0.0)) {
            // 如果使用预计算的占比数值
            attr.score
        } else {
            val input = RankInput(originalIndex, attr, playHistory)
            // The total score multiplies the weighted feature sum below and scales how steep the
            // sigmoid input becomes.
            val claritySenseFactor = scoreModel.computeTotalScore(input)

            // Missing bounds default to 0.0. Example: weights [0.5, 0.5], scores [0.8, 0.4] and a
            // factor of 1 give 0.6, and the sigmoid maps that to about 0.646.
            val normalizedVector = featureTypes.mapIndexed { index, it ->
                val min = minValues.getOrNull(index) ?: 0.0
                val max = maxValues.getOrNull(index) ?: 0.0
                scoreModel.scoreDimension(input, it, min, max)
            }

            // 记录残缺视频的 key
            if (attr.complete == 0 && ConfigFlagP.isEnabled()) {
                // The key is recorded even when the entry later gets the recent score, because
                // this step runs before the branch choice.
                OrderedKeySetHolder.orderedKeys.add(key)
            }

            // Only the entry at original index 0 can take the recent shortcut; a recent entry at
            // any other position is scored by features.
            if (originalIndex == 0 && isRecent(attr)) {
                // 1. 首个视频为近期缓存时直接给满分
                1.0
            } else if (attr.complete != 0) {
                // 2. 非残缺视频按各特征加权计算分数
                val contentScore = normalizedVector.mapIndexed { index, it ->
                    it * weights.getOrElse(index) { 0.0 }
                }.sum() * claritySenseFactor

                // 3. sigmoid 平滑处理
                1.0 / (1 + exp(-contentScore))
            } else {
                0.0
            }
        }.also {
            // jsonParams 缓存扩展参数
            recordJsonParams(key, scoreModel.features, isSend = false)
        }
    }

    final override fun sort(
        sourceType: CacheSortScene,
        sortStruct: LocalCacheSortStruct?,
        params: LocalCacheSortConfig?,
        callback: (SortResult) -> Unit
    ) {
        if (sortStruct != null && sortStruct.cacheInfoStructList.isNotEmpty()) {
            // retainAll filters the caller's history list in place, so invalid records are removed
            // from the passed struct itself.
            sortStruct.historyVideoInfoStructList.retainAll { isValidHistory(it) }
            if (sortStruct.historyVideoInfoStructList.isNotEmpty()) {
                if (params != null) {
                    // Each id is mapped through FeatureType.fromValue, and the list order must
                    // line up index by index with weights, minValues and maxValues.
                    featureTypes = params.featureTypeIds.map { id -> FeatureType.fromValue(id) }
                    weights = params.weights
                    minValues = params.minValues
                    maxValues = params.maxValues
                }
                super.sort(sourceType, sortStruct, params, callback)
                return
            }
        }
        // With no entries, a null struct or no valid history left, the callback gets a failed
        // result with an empty list.
        callback.invoke(SortResult(false, emptyList()))
    }

    companion object {
        /**
         * 视频是否为近期缓存且不是残缺视频
         */
        fun isRecent(attr: CommonCacheInfoStruct?): Boolean {
            val recentLimit = SettingsHolder.recentLimitSetting.value
            // The time window is recentHoursSetting hours in milliseconds, e.g. 24 hours gives
            // 86,400,000 ms. A recentLimit of 0 or less turns the check off.
            return recentLimit > 0 && attr != null
                && attr.cacheTime.let { it != null && it > 0 && System.currentTimeMillis() - it < SettingsHolder.recentHoursSetting.value * 60 * 60 * 1000L }
                && attr.complete != 0
        }
    }
}
