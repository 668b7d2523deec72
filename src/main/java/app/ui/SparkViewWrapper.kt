package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Holds one cached spark view together with its mutable load state, optional event subscription
 * and feed placement. SparkManager2 keeps one wrapper per aid.
 */
data class SparkViewWrapper(
    val sparkView: SparkView,
    var sparkViewStatus: LoadState, // 标记加载状态
    var msg: String? = null,
    val subscriber: BridgeEventPayload? = null,
    var bind: Boolean = false,
    var insertIndex: Int? = null, // 卡片插入位置
    var cardAweme: Aweme? = null, // 卡片Aweme数据
    var didLoadFinish: Boolean = false, // 容器加载完成状态
    var didOnSubComponentLoadFinish: Boolean = false, // 子组件加载状态
)
