/*
 * Builds StrategyRunTaskInfo lists from the TTM database by joining scenes to strategies on
 * strategyKey and strategies to packages on packageName, parsing each strategy's extraJson as
 * BizStrategy. getStrategies caches its list per scene name in the resolver's engineGroups map, so
 * later calls for that scene skip the database, while getStrategiesByType queries on every call.
 * triggerMap and reporterMap hold the triggers and callback listeners of running strategies, and
 * stopForScene stops and unregisters the entries that match a scene.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.concurrent.ConcurrentHashMap
import webcast.api.room.BizStrategy

class StrategyRepository2(
    val source: PackageResolver,
) {
    /**
     * Keyed by strategy; stopForScene stops these triggers but leaves their entries in the map.
     */
    val triggerMap = ConcurrentHashMap<StrategyBase, List<StrategyTrigger4>>()
    val reporterMap = ConcurrentHashMap<String, StrategyCallbackListener>()

    fun getProducer(sceneValue: String?): StrategyCallbackListener? {
        return reporterMap[sceneValue]
    }

    fun getStrategies(scene: String): List<StrategyRunTaskInfo> {
        // Results are cached per scene under the key "0" + scene.
        val triggerList = source.store.engineGroups[StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(0L).append(scene))]
        // A cached list is returned as is, even if the database has changed since, and an empty
        // list is cached like any other.
        if (triggerList != null) {
            return triggerList
        } else {
            val sceneDao = TtmDatabaseHolder.getDatabase().getSceneDao()
            val strategyDao = TtmDatabaseHolder.getDatabase().getStrategyDao()
            val detailDao = TtmDatabaseHolder.getDatabase().getDetailDao()
            val scenes: List<SceneEntity> = sceneDao.findScenes(scene)
            val strategies = strategyDao.queryStrategies(scenes.map { it.strategyKey }.toDistinct())
            // Packages are queried only when at least one strategy exists; otherwise an empty list
            // is used.
            val packages = if (strategies.isNotEmpty()) {
                detailDao.queryPackages(strategies.map { it.packageName }.toDistinct())
            } else {
                CollectionUtils2.emptyList()
            }
            // The scene type comes from the first scene only, or 0 when none match, and every task
            // shares it.
            val result = StrategyResult3(scenes, strategies, packages, scenes.firstOrNull()?.sceneType ?: 0)
            val list = result.strategyList.map { strategy ->
                val optType = strategy.optType
                val engineType = strategy.engineType
                val uniqueKey = strategy.strategyKey
                val bizStrategy = GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, strategy.extraJson, BizStrategy::class.java)
                // The context receives the requested scene name, not a sceneKey from the rows.
                val strategyContext = LiveTTMStrategyContext(engineType, result.sceneType, scene, uniqueKey, MapUtilsKt.emptyMap())
                // packageInfo is null when no package row has the strategy's packageName.
                val packageInfo = PackageResolver.findPackage(strategy.packageName, result.packageList)
                StrategyRunTaskInfo(optType, bizStrategy, strategyContext, packageInfo)
            }
            // The key is built the same way as in the lookup above, so the next call for this
            // scene hits the cache.
            source.store.engineGroups[StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(0L).append(scene))] = list
            return list
        }
    }

    /**
     * Not cached, and each context carries its own row's sceneKey; for example, two scenes that
     * share strategy key k with one strategy k produce two tasks.
     */
    fun getStrategiesByType(sceneType: Int): List<StrategyRunTaskInfo> {
        val sceneDao = TtmDatabaseHolder.getDatabase().getSceneDao()
        val strategyDao = TtmDatabaseHolder.getDatabase().getStrategyDao()
        val detailDao = TtmDatabaseHolder.getDatabase().getDetailDao()
        val scenes = sceneDao.findScenesByType(sceneType)
        val strategies = strategyDao.queryStrategies(scenes.map { it.strategyKey }.toDistinct())
        val packages = if (strategies.isNotEmpty()) {
            detailDao.queryPackages(strategies.map { it.packageName }.toDistinct())
        } else {
            CollectionUtils2.emptyList()
        }
        // result.sceneType is the first row's type, or 0 when no scene has this type.
        val result = StrategyResult3(scenes, strategies, packages, scenes.firstOrNull()?.sceneType ?: 0)
        // Each scene gets one task per strategy bound to its strategy key.
        return scenes.flatMap { scene ->
            result.strategyList.filter { it.strategyKey == scene.strategyKey }
                .map { strategy ->
                    val optType = strategy.optType
                    val engineType = strategy.engineType
                    val uniqueKey = strategy.strategyKey
                    val bizStrategy = GsonProtectorUtils.fromJson(
                        OutreachGsonHolder.gson,
                        strategy.extraJson,
                        BizStrategy::class.java,
                    )
                    val strategyContext = LiveTTMStrategyContext(
                        engineType,
                        result.sceneType,
                        scene.sceneKey,
                        uniqueKey,
                        MapUtilsKt.emptyMap(),
                    )
                    val packageInfo = PackageResolver.findPackage(
                        strategy.packageName,
                        result.packageList,
                    )
                    StrategyRunTaskInfo(optType, bizStrategy, strategyContext, packageInfo)
                }
        }
    }

    /**
     * For each strategy that matches the scene, calls onStop, stops every trigger and removes its
     * reporter; a strategy without a reporter is only stopped.
     */
    fun stopForScene(sceneName: String?) {
        triggerMap.entries.forEach { (key, value) ->
            if (key.matchesScene(sceneName)) {
                key.onStop()
                value.forEach { trigger -> trigger.stop() }
                if (reporterMap[key.reporterKey] != null) {
                    reporterMap.remove(key.reporterKey)
                }
            }
        }
    }
}
