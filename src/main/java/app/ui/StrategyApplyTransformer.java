/*
 * Transforms a freshly fetched strategies response for a scene: tags it with trace data, merges it
 * into the locally stored strategies, then persists and caches the result. apply first attaches
 * the tracer and trace id, notifies the repository's update callback, stamps trace and log ids on
 * added or updated strategies, and moves each container's decision configs into its holder through
 * containersInit. It then applies each strategy's status to copies of the local strategies, nodes
 * and containers, and prunes unreferenced nodes and empty containers. Finally it writes the result
 * as JSON to the store and to the in-memory cache keyed by scene, and returns it paired with the
 * response.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.bytedance.android.starship.strategy.DecisionConfig;
import com.bytedance.android.starship.strategy.repository.ContainerInput;
import com.bytedance.android.starship.strategy.repository.Extra;
import com.bytedance.android.starship.strategy.repository.GraphList;
import com.bytedance.android.starship.strategy.repository.RequestData;
import com.bytedance.android.starship.strategy.repository.StrategiesData;
import com.bytedance.android.starship.strategy.repository.StrategyModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;


public final class StrategyApplyTransformer<T, R> implements ApplyFunction {

    /**
     * Tracer for this request, possibly null; it is attached to the response data, and every later
     * tracing step reads it back from there.
     */
    public final Tracer2 $tracer;
    public final RequestData $request;
    public final Scene $scene;
    /**
     * Per-container inputs keyed by container id; their tags decide in containersInit whether
     * received decision configs replace the holder's configs or are merged into them.
     */
    public final Map<String, ContainerInput> $containerInputIds;

    public StrategyApplyTransformer(TracerImpl tracer, RequestData request, Scene scene, Map<String, ContainerInput> ids) {
        $tracer = tracer;
        $request = request;
        $scene = scene;
        $containerInputIds = ids;
    }

    @Override
    public final Object apply(Object response) {
        StrategiesData data = (StrategiesData) response;
        // Must come before the id stamping below, which reads the tracer back from data rather
        // than from the field.
        data.setTracer($tracer);
        Extra extra = data.getExtra();
        if (extra != null) {
            Tracer2 tracer = $tracer;
            extra.setTraceId(tracer != null ? tracer.getTraceId() : null);
        }

        // The update callback sees the response before any merging, with the tracer and trace id
        // already attached.
        Function2 updateCallback = StrategyRepository.updateCallback;
        if (updateCallback != null) {
            updateCallback.invoke($request, data);
        }

        // Tag updated and newly added strategies with the current trace and log ids
        Tracer2 dataTracer = data.getTracer();
        if (dataTracer != null) {
            String traceId = dataTracer.getTraceId();
            if (traceId != null) {
                Map<String, StrategyModel> receivedStrategies = data.getStrategies();
                if (receivedStrategies != null) {
                    for (Map.Entry<String, StrategyModel> entry : receivedStrategies.entrySet()) {
                        // Only status 1 and 2 entries are stamped with the trace and log ids;
                        // deletions and other statuses are left untouched.
                        if (entry.getValue().getStatus() != 1 && entry.getValue().getStatus() != 2) {
                            continue;
                        }
                        entry.getValue().setUpdateTraceId(traceId);
                        StrategyModel model = entry.getValue();
                        Extra dataExtra = data.getExtra();
                        model.setLogId(dataExtra != null ? dataExtra.getLogid() : null);
                    }
                }
            }
        }

        // Runs before merging because it clears decision configs from each handled container in
        // data, so received GraphLists copied or persisted below no longer carry them.
        containersInit(data, $containerInputIds);

        // Merge the received strategies into the locally stored ones
        StrategiesData localData = StrategyRepository.loadStrategies($scene, false);
        StrategiesData strategies;
        // Merging happens only when local data has both a strategies map and a nodes map;
        // otherwise the received data is stored as is, so a first fetch replaces everything.
        if (localData != null && localData.getStrategies() != null && localData.getNodes() != null) {
            Map<String, StrategyModel> localStrategies = localData.getStrategies();
            // The merge works on copies so localData stays unchanged; in a LinkedHashMap, putAll
            // keeps the position of existing keys and appends new ones.
            LinkedHashMap<String, StrategyModel> mergedStrategies = new LinkedHashMap<>();
            mergedStrategies.putAll(localStrategies);
            LinkedHashMap<String, NodeConfig> mergedNodes = new LinkedHashMap<>();
            mergedNodes.putAll(localData.getNodes());
            Map<String, NodeConfig> receivedNodes = data.getNodes();
            if (receivedNodes != null) {
                // Received nodes overwrite local nodes of the same name; nodes that end up
                // unreferenced are pruned further down.
                mergedNodes.putAll(receivedNodes);
            }
            LinkedHashMap<String, GraphList> mergedContainers = new LinkedHashMap<>();
            Map<String, GraphList> localContainers = localData.getContainers();
            if (localContainers != null) {
                // Local containers with null graphs are dropped; the others get a fresh graph map,
                // so the puts made later do not alter localData, while the decision config
                // reference is shared.
                for (Map.Entry<String, GraphList> entry : localContainers.entrySet()) {
                    Map<String, GraphConfig> graphs = entry.getValue().getGraphs();
                    if (graphs != null) {
                        String key = entry.getKey();
                        GraphList value = entry.getValue();
                        HashMap<String, GraphConfig> graphsCopy = new LinkedHashMap<>();
                        graphsCopy.putAll(graphs);
                        mergedContainers.put(key, value.copy(graphsCopy, value.decisionConfigs));
                    }
                }
            }
            Tracer2 processTracer = null;
            Tracer2 strategiesTracer = data.getTracer();
            ArrayList<String> updateList;
            ArrayList<String> deleteList;
            ArrayList<String> addList;
            // The diff lists and the process_config span exist only when there is a tracer; with
            // none, the null lists turn every list add below into a no-op.
            if (strategiesTracer != null) {
                updateList = new ArrayList<>();
                deleteList = new ArrayList<>();
                addList = new ArrayList<>();
                processTracer = strategiesTracer.startSpan("process_config");
            } else {
                updateList = null;
                deleteList = null;
                addList = null;
            }
            Map<String, StrategyModel> receivedStrategies = data.getStrategies();
            if (receivedStrategies != null) {
                for (Map.Entry<String, StrategyModel> entry : receivedStrategies.entrySet()) {
                    int status = entry.getValue().getStatus();
                    // Status 4 passes the key to removeStrategy with the merged maps and records
                    // it in delete_list; any status other than 1, 2 or 4 is skipped.
                    if (status != 1 && status != 2) {
                        if (status == 4) {
                            String key = entry.getKey();
                            StrategyRepository.removeStrategy(key, mergedStrategies, mergedContainers);
                            if (deleteList != null) {
                                deleteList.add(entry.getKey());
                            }
                        }
                        continue;
                    }
                    List<String> strategyNodes = entry.getValue().getNodes();
                    // An add (status 1) or update (status 2) is applied only when the strategy
                    // names at least one node and has error code 0; otherwise any local version
                    // stays as it was.
                    if (strategyNodes != null && !strategyNodes.isEmpty() && entry.getValue().getErrorCode() == 0) {
                        // An update first passes the key to removeStrategy, then is put back below
                        // in the same way as an add, and is listed in update_list rather than
                        // add_list.
                        if (entry.getValue().getStatus() == 2) {
                            String key = entry.getKey();
                            StrategyRepository.removeStrategy(key, mergedStrategies, mergedContainers);
                            if (updateList != null) {
                                updateList.add(entry.getKey());
                            }
                        } else if (addList != null) {
                            addList.add(entry.getKey());
                        }
                        String key = entry.getKey();
                        Map<String, StrategyModel> currentStrategies = data.getStrategies();
                        if (currentStrategies != null) {
                            StrategyModel model = currentStrategies.get(key);
                            if (model != null) {
                                mergedStrategies.put(key, model);
                                GraphListPutter putter = new GraphListPutter(mergedContainers, key);
                                // Reading the field initializes StrategyGraphCollector
                                DeferredValue2 collectorEnabled = StrategyGraphCollector.enabled;
                                Map<String, GraphList> receivedContainers = data.getContainers();
                                if (receivedContainers != null) {
                                    // Only the first received container holding a graph under this
                                    // key is merged, since the loop breaks after it; a strategy
                                    // whose graph appears in several containers is placed in one.
                                    for (Map.Entry<String, GraphList> containerEntry : receivedContainers.entrySet()) {
                                        Map<String, GraphConfig> graphs = containerEntry.getValue().getGraphs();
                                        if (graphs != null) {
                                            GraphConfig graph = graphs.get(key);
                                            if (graph != null) {
                                                putter.invoke(containerEntry.getKey(), containerEntry.getValue(), graph);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The span records the three id lists and is closed before pruning, so it covers only
            // the status processing.
            if (processTracer != null) {
                if (updateList != null) {
                    processTracer.putList("update_list", updateList);
                }
                if (deleteList != null) {
                    processTracer.putList("delete_list", deleteList);
                }
                if (addList != null) {
                    processTracer.putList("add_list", addList);
                }
                processTracer.close();
            }
            // Drop nodes that no remaining strategy refers to
            HashSet usedNodes = new HashSet<>();
            // A node is kept only if at least one merged strategy lists it, and strategies with
            // null node lists add nothing. Example: nodes a, b, c with strategies listing a and c
            // leave a and c.
            for (StrategyModel model : mergedStrategies.values()) {
                List modelNodes = model.getNodes();
                if (modelNodes == null) {
                    modelNodes = EmptyListSingleton.INSTANCE;
                }
                CollectionHelper.addAll(modelNodes, usedNodes);
            }
            Iterator iterator = SetHelper.minus(mergedNodes.keySet(), usedNodes).iterator();
            while (iterator.hasNext()) {
                mergedNodes.remove(iterator.next());
            }
            // Drop containers that have no graphs left
            LinkedHashMap<String, GraphList> emptyContainers = new LinkedHashMap<>();
            // Empty containers are gathered first and removed in a second loop, so
            // mergedContainers is not changed while it is being iterated.
            for (Map.Entry<String, GraphList> entry : mergedContainers.entrySet()) {
                Map<String, GraphConfig> graphs = entry.getValue().getGraphs();
                if (graphs != null && !graphs.isEmpty()) {
                    continue;
                }
                emptyContainers.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, GraphList> entry : emptyContainers.entrySet()) {
                mergedContainers.remove(entry.getKey());
            }
            // Only the three maps differ from the response; timestamp, versions, trace config,
            // extra and status fields are taken from data.
            strategies = data.copy(mergedStrategies, mergedNodes, mergedContainers, data.timestamp, data.serverVersion,
                    data.globalTraceConfig, data.extra, data.status_code, data.status_msg);
            strategies.setExtra(data.getExtra());
        } else {
            // Without usable local data, the response itself, already changed by containersInit,
            // becomes the stored state.
            strategies = data;
        }

        // Persisting failures are swallowed, so the in-memory cache is still updated when
        // serialization or storage throws; the key is strategy_entry followed by the scene key.
        try {
            String cached = Store.getInstance().getGson().toJson(strategies, StrategiesData.class);
            StrategyRepository.getStore().storeString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("strategy_entry").append(StrategyRepository.sceneKey($scene))), cached);
        } catch (Exception ignored) {
        }
        ((ConcurrentHashMap) StrategyRepository.cache.getValue()).put($scene.getValue(), strategies);

        // First comes the merged state now stored; second comes the response, changed only by the
        // tracer, the stamped ids and the cleared decision configs.
        return new Pair<>(strategies, data);
    }

    /**
     * Moves the decision configs received for each container into that container's holder, then
     * persists them. It does anything only when data has a non-empty container map, and in that
     * case increments DecisionConfigStore.updateCount once per call.
     */
    private void containersInit(StrategiesData data, Map<String, ContainerInput> containerInputIds) {
        Map<String, GraphList> containers = data.getContainers();
        if (containers != null && !containers.isEmpty()) {
            DecisionConfigStore.updateCount.incrementAndGet();
            for (Map.Entry<String, GraphList> container : data.getContainers().entrySet()) {
                Map<String, DecisionConfig> configMap = container.getValue().getDecisionConfigs();
                if (configMap != null) {
                    // Containers whose id has no ContainerKey are skipped and keep their decision
                    // configs in data.
                    ContainerKey containerKey = ContainerKey.valueMap.get(container.getKey());
                    if (containerKey == null) {
                        continue;
                    }
                    DecisionConfigHolder holder = (DecisionConfigHolder) StarshipContainerHolder.INSTANCE.get(containerKey);
                    ContainerInput input = null;
                    boolean hasTags = false;
                    if (containerInputIds != null) {
                        input = containerInputIds.get(container.getKey());
                        // Tags count only when this container has an input with a non-empty tag
                        // list.
                        if (input != null && input.tags != null && !input.tags.isEmpty()) {
                            hasTags = true;
                        }
                    }

                    ConcurrentHashMap<String, DecisionConfig> newMap = new ConcurrentHashMap<>();
                    ConcurrentHashMap<String, List<String>> newTagMapping;
                    // Without tags, the received configs fully replace the holder's configs, and
                    // the tag mapping is rebuilt from the new map.
                    if (!hasTags) {
                        newMap.putAll(configMap);
                        newTagMapping = DecisionConfigHolder.toConcurrent(newMap);
                    } else {
                        {
                            // With tags, the merge starts from a snapshot of the holder's current
                            // configs, taken under the read lock.
                            ReentrantReadWriteLock.ReadLock readLock = holder.rwLock.readLock();
                            readLock.lock();
                            try {
                                newMap.putAll(holder.decisionConfigs);
                            } finally {
                                readLock.unlock();
                            }
                        }
                        {
                            // Remove the configs previously registered under the requested tags
                            List<String> oldTags = input != null ? input.tags : null;
                            if (oldTags != null) {
                                for (String oldTag : oldTags) {
                                    List<String> oldIds = holder.tagMapping.get(oldTag);
                                    if (oldIds != null) {
                                        for (String removeId : oldIds) {
                                            newMap.remove(removeId);
                                        }
                                    }
                                }
                            }
                        }
                        // Received configs are applied last, so they win over surviving old ones
                        // with the same id. Example: holder has x, y, z with tag t mapping to x
                        // and y; input tags [t] and received w leave z and w.
                        newMap.putAll(configMap);
                        newTagMapping = DecisionConfigHolder.toConcurrent(newMap);
                    }

                    {
                        // The new map and its mapping are built outside the lock and swapped
                        // together under the write lock, so readers never see a config map paired
                        // with a different map's tag mapping.
                        ReentrantReadWriteLock.WriteLock writeLock = holder.rwLock.writeLock();
                        writeLock.lock();
                        try {
                            holder.decisionConfigs = newMap;
                            holder.tagMapping = newTagMapping;
                        } finally {
                            writeLock.unlock();
                        }
                    }
                    // Both maps are stored under keys built from the holder's cacheKey; failures
                    // are ignored because the in-memory swap has already happened.
                    String fullKey = (String) holder.cacheKey.getValue();
                    try {
                        Gson mcConfigGson = GsonHolder.GSON;
                        String json1 = mcConfigGson.toJson(newMap, new DecisionConfigTypeToken().getType());
                        String json2 = mcConfigGson.toJson(newTagMapping, new ConcurrentStringListMapTokenB().getType());
                        DecisionConfigStore.getKeva().storeString(DecisionConfigStore.buildKey("decision_config_entry", fullKey), json1);
                        DecisionConfigStore.getKeva().storeString(DecisionConfigStore.buildKey("decision_mapping_entry", fullKey), json2);
                    } catch (Exception ignored) {
                    }
                    // Cleared even when persisting failed, once the holder has been updated.
                    container.getValue().setDecisionConfigs(null);
                }
            }
        }
    }
}
