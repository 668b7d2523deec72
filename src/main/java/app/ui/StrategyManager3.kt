/*
 * Keeps the latest feature values and per-strategy results, and recomputes strategies when their
 * inputs change. prepare wires listeners, binds stored or default results to handlers and seeds
 * values without recomputing. Afterwards dispatch or updateValues store changed values, forward
 * them to the live decision service when migration is on, and re-resolve the strategies the
 * repository links to each changed key. The registered callback receives every new result until
 * release.
 */
package app.ui

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting

internal class StrategyManager3(
    private val repository: StrategyRegistry3,
    private val anchorMode: Boolean
) : DecisionStrategySource {

    /**
     * Set by register and cleared by release; while null, results are still stored but nobody is
     * notified.
     */
    private var callback: StrategyResultCallback2? = null

    /**
     * Keyed by feature name alone, so one name in different scopes shares a single entry.
     */
    private val values = mutableMapOf<String, Any?>()
    private val results = mutableMapOf<String, DecisionResult2>()
    private val liveDecisionService: ILiveDecisionService =
        ServiceLocator26.getService(ILiveDecisionService::class.java)
    /**
     * Filled in prepare with each repository source that is also a value supplier, keyed by its
     * feature key.
     */
    val suppliers = mutableMapOf<String, ValueSupplier6<*>>()



    override fun findDecisionSource(key: String): FeatureSource<Any?>? =
        repository.findSource(key)


    override fun getResult(key: String): DecisionResult2? = results[key]

    override fun listAll(): Collection<ValueTriple<KeyValuePair4<Any?>, List<FeatureListener<Any?>>, FeatureSource<Any?>>> =
        repository.snapshot()

    override fun getFeatureValue(
        name: String,
        group: String,
        type: String
    ): Any? = queryValue(name, group, type)

    fun updateValues(map: Map<GroupKey, Any?>, syncOnly: Boolean) {
        val changed = map.map {
            val name = it.key.name
            val value = it.value
            var scope = it.key.scope
            // An absent key reads as null, so null for a never-seen name counts as no change and
            // is not stored. Example: with a=1 stored, {a:1, b:2} yields changed = [b to 2].
            if (values[name] != value) {
                values[name] = value
                // Each real change goes to the live decision service; ROOM-scoped values are sent
                // as ANCHOR scope in anchor mode.
                if (LiveEpiFeatureMigrateToFeatureCenterSetting.value) {
                    liveDecisionService.dispatchDecisionEvent(
                        scope = if (scope == FeatureScope.ROOM && anchorMode) FeatureScope.ANCHOR else scope,
                        key = name,
                        value = value,
                        group = DecisionGroup.EPI.groupName,
                        force = false
                    )
                }
                return@map name to value
            }
            return@map null
        }.filterNotNull()

        // syncOnly stores and forwards values without re-resolving any strategy, which is how
        // prepare seeds them.
        if (syncOnly) {
            // 仅仅分发数据变更消息
            return
        } else {
            // 触发对应决策重新计算
            val strategies =
                changed.fold(mutableListOf<Pair<Strategy, StrategyHandler2?>>()) { list, pair ->
                    list.addAll(repository.findAll(pair.first))
                    list
                }
            // distinct keeps a strategy found through several changed keys from being resolved
            // twice; unchanged results come back null and are dropped.
            val calculated = strategies.distinct()
                .mapNotNull { resolve(it.first, emptyMap(), false, "") }
                .toList()
            callback?.let { c -> calculated.forEach { triple -> c.onResult(triple.third, triple.first.decisionKey) } }
        }
    }

    override fun dispatch(scope: FeatureScope, value: Any?, key: String) {
        val gp = GroupKey().apply {
            name = key
            this@apply.scope = scope
        }
        updateValues(mutableMapOf(gp to value), false)
    }


    override fun getFeatures(): Map<String, Any?> {
        return values
    }

    override fun queryValue(
        key: String,
        group: String,
        engineType: String
    ): Any? {
        // The feature center's value wins when present; a null result or null value falls back to
        // the locally stored one.
        if (LiveEpiFeatureMigrateToFeatureCenterSetting.value) {
            // 优先使用新特征中心
            return liveDecisionService.createDecisionResult(
                engineType = FeatureScope2.parse(engineType),
                group = group,
                keyOrConfigKey = key
            )?.value ?: values[key]
        }
        return values[key]
    }

    override fun register(fp: StrategyResultCallback2) {
        this.callback = fp
    }

    override fun resolve(
        strategy: Strategy,
        statistics: Map<String, Any?>,
        forceRefreshTriggerAfterResolveStrategy: Boolean,
        reason: String
    ): ValueTriple<Strategy, DecisionResult2?, DecisionResult2>? {
        val old = results[strategy.decisionKey]
        val ft = mutableMapOf<String, Any?>()

        // Inputs come from typed feature descriptors when migrated, otherwise from plain factor
        // names in the EPI group; null values are left out either way.
        if (LiveEpiFeatureMigrateToFeatureCenterSetting.value) {
            strategy.relativeFeatures()
                .forEach { f -> queryValue(f.name, f.group, f.type)?.let { ft[f.name] = it } }
            strategy.conditionFeatures()
                .forEach { f -> queryValue(f.name, f.group, f.type)?.let { ft[f.name] = it } }
        } else {
            strategy.relativeFactors?.forEach { f -> queryValue(f, DecisionGroup.EPI.groupName, "default")?.let { ft[f] = it } }
            strategy.conditionFactors?.forEach { f -> queryValue(f, DecisionGroup.EPI.groupName, "default")?.let { ft[f] = it } }
        }

        // On duplicate names the statistics entry overrides the feature value.
        val data = ft + statistics
        val result = StrategyCenter3.execute(strategy, LinkedHashMap(data), reason)
        // isSameValueAs compares only the value string, so a changed dictionary with the same
        // value is dropped unless forced; a first resolution always counts as new.
        if (old != null && result.isSameValueAs(old) && !forceRefreshTriggerAfterResolveStrategy) {
            return null
        }
        results[strategy.decisionKey] = result
        return ValueTriple(strategy, old, result)
    }

    /**
     * Listeners are attached and handlers bound before values are seeded, and sources are
     * refreshed last, after seeding.
     */
    override fun prepare() {
        repository.snapshot().forEach { (kp, listeners, source) ->
            (source.listeners as MutableList).addAll(listeners)
            if (source is ValueSupplier6<*>) {
                suppliers[kp.key] = source
            }
        }
        // Handlers without a stored result get one built from the strategy's default value and
        // dictionary, marked as default.
        repository.handlerIterator().forEach {
            (it.second)?.bindResult(
                getResult(it.first.decisionKey) ?: DecisionResult2(
                    it.first.defaultValue,
                    it.first.defaultResultDict,
                    true
                )
            )
        }

        // Seeds only keys with a non-null initial value, in syncOnly mode, so no strategy is
        // resolved here.
        updateValues(repository.snapshot().mapNotNull { (k, _, s) ->
            if (k.value != null)
                GroupKey().apply {
                    name = k.key
                    scope = s.setting.scope
                } to k.value
            else null
        }.toMap(), true)

        repository.snapshot().forEach { (_, _, source) -> source.refresh() }
    }

    /**
     * Only drops the callback; stored values and results stay, and later updates still resolve
     * strategies.
     */
    override fun release() {
        callback = null
    }
}
