/*
 * Holds strategies and decision sources in two insertion-ordered maps. Strategies are keyed by
 * decisionKey and sources by DecisionKey.key, and a second registration under the same key
 * replaces the first. findAll selects the holder-backed strategies that depend on a feature, by
 * feature list or by factor lists depending on the migration setting. release tears down every
 * source and holder.
 */
package app.ui

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting

class StrategyRepositoryBuilder : StrategyRepository {
    val strategies = LinkedHashMap<String, Pair<Strategy, ValueHolder5?>>()
    val decisionSources =
        LinkedHashMap<String, Triplet<DecisionKey<Any>, List<DecisionItem<Any>>, DecisionSource<Any>>>()

    override fun prepare() {}

    override fun findSource(key: String): DecisionSource<Any>? {
        return decisionSources[key]?.third
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> registerSource(
        gk: DecisionKey<T>,
        dItems: List<DecisionItem<T>?>,
        updateLambda: DecisionSource<T>
    ) {
        // The unchecked cast lets sources of any T share one map; callers of findSource get the
        // source typed as Any.
        decisionSources[gk.key] = Triplet(
            gk, dItems, updateLambda) as Triplet<DecisionKey<Any>, List<DecisionItem<Any>>, DecisionSource<Any>>
    }

    override fun strategyIterator(): Iterator<Pair<Strategy, ValueHolder5?>> {
        return strategies.values.iterator()
    }

    override fun register(strategy: Strategy, holder: ValueHolder5?) {
        strategies[strategy.decisionKey] = Pair(strategy, holder)
    }

    override fun find(key: String): Pair<Strategy, ValueHolder5?>? {
        return strategies[key]
    }

    /**
     * Each name is loaded through StrategyCenter3 and stored with a null holder. This replaces any
     * holder under that decisionKey, so findAll then skips the entry. A null list or a name that
     * fails to load changes nothing.
     */
    override fun remove(names: List<String?>?) {
        if (names == null) return
        for (name in names) {
            StrategyCenter3.loadStrategy(name, "")?.let {
                strategies[it.decisionKey] = Pair(it, null)
            }
        }
    }

    // Strategies with a holder that depend on the given feature key.
    override fun findAll(key: String): List<Pair<Strategy, ValueHolder5?>> {
        // For example, with the migration setting off, a holder-backed strategy whose
        // conditionFactors contain "network_quality" matches key "network_quality". An entry with
        // a null holder never matches.
        val result = strategies.entries
            .mapNotNull { (_, pair) ->
                if (pair.second == null) return@mapNotNull null
                val strategy = pair.first
                val matches = if (LiveEpiFeatureMigrateToFeatureCenterSetting.value) {
                    strategy.decisionFeatures().any { it.name == key }
                } else {
                    key in strategy.relativeFactors || key in strategy.conditionFactors
                }
                if (matches) pair else null
            }
        return ListUtils10.immutableCopy(result)
    }

    override fun snapshot(): Collection<Triplet<DecisionKey<Any>, List<DecisionItem<Any>>, DecisionSource<Any>>> {
        // Returns the map's live values view, not a copy, so later registrations show through it.
        return decisionSources.values
    }

    /**
     * Each source's items are cleared before the source itself is released. Then every non-null
     * holder gets onDestroy.
     */
    override fun release() {
        snapshot().forEach {
            it.third.items.clear()
            it.third.release()
        }
        strategyIterator().forEach { it.second?.onDestroy() }
    }
}
