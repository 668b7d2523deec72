/*
 * Answers lynx card strategy queries from a StrategyGroup held in a lazy value. Each is...Enabled
 * method is true when any entry has the matching name and enable set. Each get...Strategy method
 * returns the first entry with that name, whether enabled or not. A null group or null list gives
 * false or null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.StrategyGroup
import com.ss.android.ugc.aweme.feed.ab.StrategyInfo

object StrategyManager5 {

    @JvmField
    val DEFAULT_GROUP = StrategyGroup()
    @JvmField
    val strategyGroupLazy = LazyFactory2.createLazy(LynxCardStrategyGroupGetter())

    /**
     * The cast throws if the lazy value holds a non-null object that is not a StrategyGroup.
     */
    @JvmStatic
    fun getStrategyGroup(): StrategyGroup? = strategyGroupLazy.value as StrategyGroup?

    @JvmStatic
    fun isPrefetchGeckoEnabled(): Boolean {
        val group = getStrategyGroup()
        if (group != null) {
            val strategies = group.strategies
            if (!strategies.isNullOrEmpty()) {
                for (info in strategies) {
                    // With duplicate names, any enabled entry returns true even if an earlier
                    // entry with the same name is disabled.
                    if (info.name == StrategyType.STRATEGY_PREFETCH_GECKO.key && info.enable) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isReloadCacheEnabled(): Boolean {
        val group = getStrategyGroup()
        if (group != null) {
            val strategies = group.strategies
            if (!strategies.isNullOrEmpty()) {
                for (info in strategies) {
                    if (info.name == StrategyType.STRATEGY_RELOAD_CACHE.key && info.enable) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isPreloadIndexEnabled(): Boolean {
        val group = getStrategyGroup()
        if (group != null) {
            val strategies = group.strategies
            if (!strategies.isNullOrEmpty()) {
                for (info in strategies) {
                    if (info.name == StrategyType.STRATEGY_PRELOAD_INDEX.key && info.enable) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getPreloadIndexStrategy(): StrategyInfo? {
        val group = getStrategyGroup()
        if (group != null) {
            val strategies = group.strategies
            if (strategies != null) {
                // find returns the first entry with the name. With duplicates, a disabled first
                // entry is returned even when isPreloadIndexEnabled is true because of a later
                // one.
                val strategy =
                    strategies.find { it.name == StrategyType.STRATEGY_PRELOAD_INDEX.key }
                return strategy
            }
        }
        return null
    }

    @JvmStatic
    fun getPrefetchGeckoStrategy(): StrategyInfo? {
        val group = getStrategyGroup()
        if (group != null) {
            val strategies = group.strategies
            if (strategies != null) {
                // Uses the same first-match rule as getPreloadIndexStrategy, so the result can
                // disagree with isPrefetchGeckoEnabled when names repeat.
                val strategy =
                    strategies.find { it.name == StrategyType.STRATEGY_PREFETCH_GECKO.key }
                return strategy
            }
        }
        return null
    }
}
