/*
 * Resolves which card protocol handles a piece of search data. protocolsLazy runs buildProtocols
 * once, on the first getOriginProtocols2 call. buildProtocols creates the provider list at most
 * once under the object lock, runs each provider, keeps ISearchCardProtocol results in provider
 * order and appends CardProtocolFactory's protocols. findProtocol can return NonMatching early for
 * plain mix feeds when MixFeedInterceptConfig is enabled. Otherwise it returns the first protocol
 * whose data type and visibility accept the data or its source item, falling back to NonMatching.
 */
package app.ui

import app.factory.ProtocolProvider
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardBaseProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.NonMatching
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function0

/**
 * 搜索卡片协议注册表：维护卡片协议列表，并为给定数据查找匹配的协议。
 *
 * [findProtocol] 未命中任何协议时返回 [NonMatching] 兜底。
 */
object SearchCardRegistry {

    /** 延迟构建的卡片协议列表，第一次访问时才执行 [buildProtocols]。 */
    @JvmField
    val protocolsLazy = lazy { buildProtocols() }

    /** 协议实例缓存。 */
    @JvmField
    val protocolCache = ConcurrentHashMap<Int, ISearchCardProtocol<IncrementalIdSource>>()

    @JvmField
    val noopProvider = SearchProtocolRegistry

    /**
     * 原始 Protocol 工厂函数列表（以懒加载方式构建）。
     * 需要 @Volatile + 双重检查锁定（DCL）以确保多线程安全初始化。
     */
    @Volatile
    var originProtocols: List<Function0<*>>? = null

    /** 获取当前已解析的 Protocol 列表（从延迟加载的列表中取值）。 */
    @JvmStatic
    fun getOriginProtocols2(): List<ISearchCardProtocol<IncrementalIdSource>> =
        protocolsLazy.value as List<ISearchCardProtocol<IncrementalIdSource>>

    /**
     * 构建注册表：调用所有 Protocol 工厂函数，收集非 null 的 ISearchCardProtocol 实例。
     *
     * runCatching 对每个工厂函数做隔离执行；单个卡片类实例化抛出异常不会中止整个构建流程，
     * 失败的卡片会被过滤掉。
     *
     * 双重检查锁定（DCL）避免并发初始化。
     */
    @JvmStatic
    fun buildProtocols(): MutableList<ISearchCardBaseProtocol> {
        // arrayList is the returned result. currentProtocols first collects the successful
        // provider outputs, which are then filtered by type.
        val arrayList = ArrayList<ISearchCardBaseProtocol>()
        // Double-checked read: the volatile field is read without a lock, then read again inside
        // synchronized, so concurrent first callers share one provider list. The list order is the
        // match priority, because findProtocol takes the first hit.
        val currentOrigins = originProtocols
            ?: synchronized(this@SearchCardRegistry) {
                // 各卡片协议的工厂，按匹配优先级排列
                originProtocols ?: listOf<Function0<*>>(
                    ProtocolProvider(this, 33), ProtocolProvider(this, 39), ProtocolProvider(this, 4),
                    ProtocolProvider(this, 31), ProtocolProvider(this, 1), ProtocolProvider(this, 28),
                    ProtocolProvider(this, 30), ProtocolProvider(this, 32), ProtocolProvider(this, 35),
                    ProtocolProvider(this, 38), ProtocolProvider(this, 62), ProtocolProvider(this, 23),
                    ProtocolProvider(this, 52), ProtocolProvider(this, 16), ProtocolProvider(this, 41),
                    ProtocolProvider(this, 44), ProtocolProvider(this, 47), ProtocolProvider(this, 50),
                    ProtocolProvider(this, 53), ProtocolProvider(this, 36), ProtocolProvider(this, 42),
                    ProtocolProvider(this, 45), ProtocolProvider(this, 48), ProtocolProvider(this, 51),
                    ProtocolProvider(this, 54), ProtocolProvider(this, 56), ProtocolProvider(this, 58),
                    ProtocolProvider(this, 60), ProtocolProvider(this, 0), ProtocolProvider(this, 2),
                    ProtocolProvider(this, 6), ProtocolProvider(this, 9), ProtocolProvider(this, 12),
                    ProtocolProvider(this, 15), ProtocolProvider(this, 17), ProtocolProvider(this, 19),
                    ProtocolProvider(this, 21), ProtocolProvider(this, 25), ProtocolProvider(this, 27),
                    ProtocolProvider(this, 29), ProtocolProvider(this, 34), ProtocolProvider(this, 37),
                    ProtocolProvider(this, 40), ProtocolProvider(this, 43), ProtocolProvider(this, 46),
                    ProtocolProvider(this, 49), ProtocolProvider(this, 55), ProtocolProvider(this, 57),
                    ProtocolProvider(this, 59), ProtocolProvider(this, 61), ProtocolProvider(this, 3),
                    ProtocolProvider(this, 5), ProtocolProvider(this, 7), ProtocolProvider(this, 10),
                    ProtocolProvider(this, 13), ProtocolProvider(this, 18), ProtocolProvider(this, 20),
                    ProtocolProvider(this, 22), ProtocolProvider(this, 24), ProtocolProvider(this, 26)
                ).also { originProtocols = it }
            }
        val currentProtocols = ArrayList<ISearchCardBaseProtocol>()
        // Each provider runs inside runCatching. A thrown exception, or a value the cast rejects,
        // becomes a failure and is skipped, and null results are skipped too, so one bad card
        // cannot abort the build.
        currentOrigins.forEach { originProtocol ->
            val result = runCatching { originProtocol() as ISearchCardBaseProtocol? }
            val success = result.getOrNull()
            if (success != null) {
                currentProtocols.add(success)
            }
        }

        // Only ISearchCardProtocol instances are kept; protocols implementing just the base
        // interface are built and then dropped.
        currentProtocols.forEach { protocol ->
            if (protocol is ISearchCardProtocol<*>) {
                arrayList.add(protocol)
            }
        }
        // 追加其余来源提供的卡片协议
        arrayList.addAll(CardProtocolFactory.createProtocols())
        // Protocols from CardProtocolFactory come after every provider protocol, so they are
        // chosen only when no earlier protocol matches.
        return arrayList
    }

    /**
     * 根据源数据查找与之匹配的协议实例。
     *
     * 先按数据本身匹配；若数据是 [HasIdSource]，再按其源数据匹配。
     * 均未命中时返回 [NonMatching] 兜底，保证调用方不会收到 null。
     */
    @JvmStatic
    fun findProtocol(sd: IncrementalIdSource): ISearchCardProtocol<*> {
        // 开关开启时，feed_type 为 65280、未被 AdUtils 两项判定命中且 awemeType 为 0 的混排 feed 直接返回兜底协议
        if (MixFeedInterceptConfig.isEnabled() && sd is SearchMixFeed && sd.feedType == 65280) {
            val aweme = sd.aweme
            if (!AdUtils.isAdAweme(aweme) && !AdUtils.isSpecialAd(aweme)) {
                val item = aweme
                // A null aweme, or an awemeType other than 0, skips this shortcut and falls
                // through to the normal scan.
                if (item != null && item.awemeType == 0) {
                    return NonMatching
                }
            }
        }
        // Each protocol is tried against sd itself, then against sd.sourceItem() when sd is a
        // HasIdSource. The first protocol passing either test wins, even if a later one would
        // match sd directly. The cast for isVisibleFor runs only after dataType.matches has
        // accepted the source item.
        return this@SearchCardRegistry.getOriginProtocols2().firstOrNull { inSearchProtocol ->
            (inSearchProtocol.dataType.matches(sd) && inSearchProtocol.isVisibleFor(sd)) ||
                (sd is HasIdSource &&
                    inSearchProtocol.dataType.matches(sd.sourceItem()) &&
                    inSearchProtocol.isVisibleFor(sd.sourceItem() as IncrementalIdSource))
        } ?: NonMatching
    }
}
