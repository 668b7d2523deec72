/*
 * Lazy log message for a strategy's initialisation. It keeps the name, the manager and both config
 * maps. Only when invoke runs does it call StrategyManager2.describeConfigDiff and prefix the
 * result with "name:<name> init>>> ". A new diff is built on each call.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.strategy.repository.StrategyModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class StrategyInitLogMessage extends Lambda implements Function0 {
    public final String name;
    public final StrategyManager2 manager;
    public final Map<String, GraphConfig> graphConfigs;
    public final Map<String, StrategyModel> strategyModels;

    public StrategyInitLogMessage(String name, StrategyManager2 manager, Map<String, GraphConfig> graphConfigs, Map<String, StrategyModel> strategyModels) {
        super(0);
        this.name = name;
        this.manager = manager;
        this.graphConfigs = graphConfigs;
        this.strategyModels = strategyModels;
    }

    @Override
    public final java.lang.Object invoke() {
        return "name:" + this.name + " init>>> " + StrategyManager2.describeConfigDiff(this.graphConfigs, this.strategyModels);
    }
}
