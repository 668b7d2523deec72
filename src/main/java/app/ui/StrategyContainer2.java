/*
 * Contract for a container of named strategies. The container is initialised and shut down as a
 * whole and takes new graph and node configurations in bulk. It runs or removes a strategy by name
 * and lets callers await a strategy's output wrapped in a ResultWrapper. Suspending operations
 * take a continuation and return an untyped result, while the lookups are plain calls.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract interface StrategyContainer2 {
    public abstract Object initialize(Continuation<? super Unit> completion);

    public abstract Object shutdown(Continuation<? super Unit> completion);

    public abstract Object removeStrategy(String name, Continuation<? super Unit> completion);

    public abstract Object runStrategy2(String name, Object input, Tracer2 tracer, RunStrategyInternalContinuation continuation);

    public abstract NodeConfig getNodeConfig(String strategyName, String nodeName);

    public abstract Object updateConfigs(Map<String, GraphConfig> graphConfigs, Map<String, NodeConfig> nodeConfigs, Continuation<? super Unit> completion);

    public abstract List<String> getStrategyNames();

    public abstract Object awaitOutput(String name, Continuation<? super ResultWrapper<Task.Output>> completion);

    public abstract boolean isStrategyLoaded(String name);
}
