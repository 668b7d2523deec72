/*
 * Keeps one shared in-memory set of feed-ad state: registered handlers, counts and cached models
 * keyed by itemId, and completed itemIds. The PendantQueue operations only forward their arguments
 * to AppLogger.post. isQueued and filterHandlers read the collections directly.
 */
package app.ui

import kotlin.jvm.internal.AwS424S0200000_30
import kotlin.jvm.internal.AwS557S0100000_30

/**
 * TaskEventRegistry — Feed 广告时长奖励单例。
 *
 * 管理 Feed 流广告的处理器、完成状态与广告数据缓存。
 */
object TaskEventRegistry : PendantQueue {

    override fun showResult(pendant: IncentiveFeedAdsModel, callback: ShowResultCallback) {
        AppLogger.post(AwS424S0200000_30(pendant, callback, 51))
    }

    override fun release(pendant: IncentiveFeedAdsModel) {
        AppLogger.post(AwS557S0100000_30(pendant, 337))
    }

    override fun register(model: IncentiveFeedAdsModel) {
        AppLogger.post(AwS557S0100000_30(model, 336))
    }

    override fun clear() {
        AppLogger.post(ClearAllTask())
    }

    /**
     * 返回 [pendant] 的 itemId 是否尚未完成。
     */
    override fun isQueued(pendant: IncentiveFeedAdsModel): Boolean {
        // Returns true until the pendant's itemId has been added to completedKeys.
        return !completedKeys.contains(pendant.itemId ?: "")
    }

    /**
     * 从 handlers 列表中筛选出其校验规则接受 [pendant] 的 [WatchFeedAdsTaskEvent]。
     */
    @JvmStatic
    fun filterHandlers(pendant: IncentiveFeedAdsModel): List<WatchFeedAdsTaskEvent> {
        // isValid() is checked for each handler, so an invalid pendant produces an empty list.
        // Each handler's own rules are run against an ad request that carries that handler's
        // taskEventKey as taskKey.
        return handlers.filter {
            pendant.isValid() &&
            RulePassChecker.passesAll(
                InteractiveRequest().apply {
                    isAds = true
                    sourceId = pendant.sourceId ?: ""
                    itemId = pendant.itemId ?: ""
                    taskKey = it.taskEvent.taskEventKey ?: ""
                }, it.validRules)
        }
    }

    /** 注册的 WatchFeedAdsTaskEvent 处理器列表。 */
    val handlers = mutableListOf<WatchFeedAdsTaskEvent>()

    /** 以 itemId 为键的计数缓存。 */
    val counts = HashMap<String, Int>()

    /** 已完成的 itemId 集合。 */
    val completedKeys = HashSet<String>()

    /** 以 itemId 为键索引的广告奖励结构缓存。 */
    val pendants = HashMap<String, IncentiveFeedAdsModel>()
}
