/*
 * Diffs incoming strategy models against a registered business container, or registers a new
 * container when none exists under this entry's key. Each call gets a map of graph name to model
 * and a map of node name to container name, and does nothing if either is empty. For an existing,
 * initialized container, each graph is sorted into removed keys, graphs to update and
 * node-to-container pairs. The container's scope is then cleared and the changes are applied
 * inside a tracing span. For a new container, a ContainerTraceCallback holding every input is
 * built and handed to StrategyContainerInitializer.
 */
package app.ui

import com.bytedance.android.starship.engine.graph.config.GraphConfig
import com.bytedance.android.starship.strategy.repository.GraphList
import com.bytedance.android.starship.strategy.repository.StrategiesData
import com.bytedance.android.starship.strategy.repository.StrategyModel

/**
 * Compares new strategy data with existing business strategies and builds
 * a set of container configs that need to be created or updated.
 */
class StrategyDiffer(
    private val containerEntry: Map.Entry<String, GraphList>,
    private val containerGraphs: Map<String, GraphConfig>,
    private val strategiesData: StrategiesData
) : Function2<Any?, Any?, Unit> {

    /**
     * These casts fail only if an argument is not a Map at all; wrong key or value types surface
     * later, where elements are read.
     */
    override fun invoke(strategies: Any?, containers: Any?) {
        @Suppress("UNCHECKED_CAST")
        val strategyMap = strategies as Map<String, StrategyModel>
        @Suppress("UNCHECKED_CAST")
        val containerMap = containers as Map<String, String>
        if (strategyMap.isEmpty() || containerMap.isEmpty()) return

        val containerName = containerEntry.key
        if (StrategyRepositoryHolder.instance().containsKey(containerName)) {
            // Container already exists — diff individual graphs
            val strategyContainer = StrategyRepositoryHolder.instance()[containerEntry.key] ?: return
            val graphConfigs = containerGraphs
            val tracer = strategiesData.tracer
            // An uninitialized container is skipped entirely, before any span is started.
            if (!strategyContainer.initialized) return

            val span = tracer?.run {
                startSpan("diff")?.apply {
                    setTag("container_name", strategyContainer.engine)
                }
            }
            val removedKeys = mutableListOf<String>()
            val nodeContainerMap = mutableMapOf<String, String?>()
            val graphsToUpdate = mutableMapOf<String, GraphConfig>()

            strategyMap.forEach { (graphName, model) ->
                val graphConfig = strategyContainer.getGraphConfigs()[graphName]
                val configValue = graphConfig?.config?.reloadType
                // A graph qualifies if either the registered config or the incoming config has
                // reloadType 1, so existing 0 with incoming 1 is still processed; every other
                // graph is ignored.
                if (configValue == 1 || graphConfigs[graphName]?.config?.reloadType == 1) {
                    if (model.status == 1 || model.status == 2) {
                        // A status 2 graph goes into removedKeys and into the update maps, so
                        // applyConfigs sees it as both removed and updated.
                        if (model.status == 2) {
                            removedKeys.add(graphName)
                        }
                        model.nodes?.forEach { nodeName ->
                            ErrorHandlerCodes.putIfNotNull(nodeContainerMap, nodeName, containerMap[nodeName])
                        }
                        ErrorHandlerCodes.putIfNotNull(graphsToUpdate, graphName, graphConfigs[graphName])
                        // The container's live config and model maps are written here, before
                        // applyConfigs runs.
                        ErrorHandlerCodes.putIfNotNull(
                            strategyContainer.getGraphConfigs(), graphName, graphConfigs[graphName]
                        )
                        ErrorHandlerCodes.putIfNotNull(
                            strategyContainer.getStrategyModels(), graphName, strategyMap[graphName]
                        )
                    } else if (model.status == 4) {
                        // The return value is not used
                        RuntimeEnvironment.current.isOffline()
                        // Status 4 removes the graph from the container's maps and reports it only
                        // as removed.
                        removedKeys.add(graphName)
                        strategyContainer.getGraphConfigs().remove(graphName)
                        strategyContainer.getStrategyModels().remove(graphName)
                    } else {
                        // The return value is not used
                        RuntimeEnvironment.current.isOffline()
                    }
                }
            }
            strategyContainer.scope.value.clear()
            // `use` closes the span after applyConfigs returns or throws; a null span is allowed.
            span.use {
                strategyContainer.applyConfigs(
                    removedKeys, graphsToUpdate,
                    nodeContainerMap, span
                )
            }
        } else {
            // New container — register it
            val newTraceCallback = ContainerTraceCallback(
                containerEntry,
                containerGraphs,
                containerMap,
                strategyMap,
                strategiesData
            )
            if (!StrategyRepositoryHolder.instance().contains(containerName)) {
                // computeIfAbsent only registers the initializer when the name is still absent.
                StrategyRepositoryHolder.instance().computeIfAbsent(
                    containerName,
                    StrategyContainerInitializer(newTraceCallback)
                )
            }
        }
    }
}
