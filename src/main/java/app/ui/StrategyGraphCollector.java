/*
 * Shared helpers for strategy handling: lazily created static values, a collector that gathers one
 * container's strategies and nodes and hands them to a differ, an error code resolver, and a put
 * that skips nulls. The static initializer forces flag to be computed when the class loads, while
 * enabled is computed on the first loadEnabled call or the first read of its value.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.bytedance.android.starship.strategy.repository.GraphList;
import com.bytedance.android.starship.strategy.repository.StrategiesData;
import com.bytedance.android.starship.strategy.repository.StrategyModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StrategyGraphCollector {

    public static final DeferredValue2 enabled =
            LazyFactory2.create(new EnabledInitializer());
    public static final DeferredValue2 graphCache =
            LazyFactory2.create(new GraphCacheInitializer());
    public static final DeferredValue2 strategyTask =
            LazyFactory2.create(new StrategyTaskInitializer());
    public static final DeferredValue2 flag =
            LazyFactory2.create(new FlagInitializer());

    static {
        ((Boolean) flag.getValue()).booleanValue();
    }

    /**
     * For each graph in the container, it collects the strategy stored under the graph's key and
     * every node the graph names; a missing container, graph map or entry just leaves the maps
     * smaller, and the differ is still invoked.
     */
    public static final void collectContainerEntries(StrategiesData data,
                                                     String containerId, StrategyDiffer differ) {
        LinkedHashMap<String, StrategyModel> leftIn = new LinkedHashMap<>();
        LinkedHashMap<String, NodeConfig> rightOut = new LinkedHashMap<>();
        Map<String, GraphList> containers = data.getContainers();
        if (containers != null) {
            GraphList list = containers.get(containerId);
            if (list != null) {
                Map<String, GraphConfig> graphs = list.getGraphs();
                if (graphs != null) {
                    for (Map.Entry<String, GraphConfig> graphEntry : graphs.entrySet()) {
                        Map<String, StrategyModel> strategies = data.getStrategies();
                        putIfNotNull(leftIn, graphEntry.getKey(),
                                strategies != null ? strategies.get(graphEntry.getKey()) : null);
                        for (String nodeName : graphEntry.getValue().nodes) {
                            Map<String, NodeConfig> nodes = data.getNodes();
                            putIfNotNull(rightOut, nodeName, nodes != null ? nodes.get(nodeName) : null);
                        }
                    }
                }
            }
        }
        differ.invoke(leftIn, rightOut);
    }

    public static final void loadEnabled() {
        ((Boolean) enabled.getValue()).booleanValue();
    }

    /**
     * Maps an exception to a status code, returning -1 for unmatched types and for code 0.
     * Example: a ServerStatusException with code 0 gives -1, and one with code 7 gives 7.
     * ApiServerException2 is read through ErrorCodeProvider, so the cast needs it to implement
     * that interface.
     */
    public static final int resolveErrorCode(Throwable e) {
        int code;
        if (e instanceof ServerStatusException) {
            code = ((ServerStatusException) e).getStatusCode();
        } else if (e instanceof NetworkStatusException) {
            code = ((NetworkStatusException) e).getStatusCode();
        } else if (e instanceof ApiServerException2) {
            code = ((ErrorCodeProvider) e).getErrorCode();
        } else if (e instanceof ErrorCodeProvider) {
            code = ((ErrorCodeProvider) e).getErrorCode();
        } else {
            return -1;
        }
        return code != 0 ? code : -1;
    }

    /**
     * Null keys and null values are both skipped, leaving any existing mapping unchanged.
     */
    public static final <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (key != null && value != null)
            map.put(key, value);
    }
}
