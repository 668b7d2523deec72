/*
 * Registry of strategy managers keyed by identifier, with a lazily built cache from strategy id to
 * manager key, plus one-time client initialization from fetched strategies. initClient wraps a
 * first refresh in a trace; refresh clears the id cache and, for each container with graphs,
 * collects its strategies and nodes and passes them to a StrategyDiffer. findStrategy checks the
 * cache first, falls back to scanning all managers, and refills the cache when the scan finds a
 * match.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GlobalTraceConfig;
import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.engine.graph.config.SamplingConfig;
import com.bytedance.android.starship.engine.strategy.IStarShipStrategy;
import com.bytedance.android.starship.strategy.repository.Extra;
import com.bytedance.android.starship.strategy.repository.GraphList;
import com.bytedance.android.starship.strategy.repository.StrategiesData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StrategyRepositoryHolder {

    /**
     * Set only after initClient's refresh returns without throwing, so a failed first attempt
     * leaves room for another.
     */
    public static volatile boolean initialized;
    public static final StrategyRepositoryHolder INSTANCE = new StrategyRepositoryHolder();
    public static final DeferredValue2 engines = LazyFactory2.create(new EngineMapInitializer());
    public static final DeferredValue2 strategyKeys = LazyFactory2.create(new StrategyKeyMapInitializer());

    public static IStarShipStrategy findStrategy(String strategyId) {
        DeferredValue2 keys = strategyKeys;
        // A cached key is used only if its engine is still registered; a null or stale entry falls
        // through to the full scan.
        if (((ConcurrentHashMap) keys.getValue()).containsKey(strategyId)) {
            Object identifier = ((ConcurrentHashMap) keys.getValue()).get(strategyId);
            if (identifier != null) {
                StrategyManager2 manager = (StrategyManager2) getEngines().get(identifier);
                if (manager != null) {
                    return manager;
                }
            }
        }

        // The scan returns the first manager whose models contain the id and caches its key; if
        // several match, the map's iteration order decides which one.
        for (Map.Entry entry : (Set<Map.Entry>) getEngines().entrySet()) {
            if (((StrategyManager2) entry.getValue()).getStrategyModels().containsKey(strategyId)) {
                ((ConcurrentHashMap) strategyKeys.getValue()).put(strategyId, entry.getKey());
                return (IStarShipStrategy) entry.getValue();
            }
        }

        // NoStrategy is returned instead of null when no manager knows the id.
        return NoStrategy.INSTANCE;
    }

    public static ConcurrentHashMap getEngines() {
        return (ConcurrentHashMap) engines.getValue();
    }

    public static void initClient(StrategiesData data) {
        // Runs only before the first successful initialization and only when data has at least one
        // container; null or empty containers leave initialized false.
        if (!initialized) {
            Map<String, GraphList> containers = data.getContainers();
            if (containers != null && !containers.isEmpty()) {
                // Sampling for the init trace comes from the locally stored cold start data; when
                // that is absent, null sampling is passed, and every later use of the tracer
                // checks it for null.
                StrategiesData runtimeData = StrategyRepository.loadStrategies(Scene.COLD_START, false);
                GlobalTraceConfig globalTraceConfig;
                SamplingConfig traceConcern;
                if (runtimeData != null && (globalTraceConfig = runtimeData.getGlobalTraceConfig()) != null) {
                    traceConcern = globalTraceConfig.initializationTraceSampling;
                } else {
                    traceConcern = null;
                }
                RootTracer tracer = TracerFactory.createTracer("init_client", traceConcern);
                if (tracer != null) {
                    tracer.setAttribute("trace_type", "client_init");
                }
                try {
                    data.setTracer(tracer);
                    Extra extra = data.getExtra();
                    if (extra != null) {
                        String logid = extra.getLogid();
                        if (logid != null && tracer != null) {
                            tracer.recordValue(logid, "logid");
                        }
                    }
                    INSTANCE.refresh(data);
                    initialized = true;
                    if (tracer != null) {
                        tracer.release();
                    }
                } catch (Throwable e) {
                    // On failure the error is rethrown after closeFinally closes the tracer with
                    // it; on success the tracer is released, then closed with no error.
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(tracer, e);
                    }
                }
                Closeables.closeFinally(tracer, null);
            }
        }
    }

    /**
     * Synchronized so refreshes do not interleave; clearing the id cache means findStrategy
     * rebuilds each entry by scanning after a refresh.
     */
    public final synchronized void refresh(StrategiesData data) {
        if (data == null) {
            return;
        }
        ((ConcurrentHashMap) strategyKeys.getValue()).clear();
        Map<String, GraphList> containers = data.getContainers();
        if (containers != null) {
            for (Map.Entry<String, GraphList> entry : containers.entrySet()) {
                Map<String, GraphConfig> graphs = entry.getValue().getGraphs();
                // Containers with null or empty graph maps get no differ call.
                if (graphs != null && !graphs.isEmpty()) {
                    StrategyGraphCollector.collectContainerEntries(data, entry.getKey(), new StrategyDiffer(entry, graphs, data));
                }
            }
        }
    }
}
