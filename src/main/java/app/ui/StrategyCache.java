/*
 * Evaluates strategies and remembers the latest result for each decision key. evaluate first
 * collects current values for the strategy's feature keys and then its param keys from the
 * decision service. It merges in the caller's feature values and runs StrategyCenter3.execute. The
 * result is stored, and evaluate returns the strategy, the previous cached result (null on the
 * first run) and the new one.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;
import com.bytedance.android.live.livedecision.ILiveDecisionService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StrategyCache {
    public final ILiveDecisionService decisionService = ServiceLocator26.get(ILiveDecisionService.class);
    /**
     * Keyed by decisionKey; each evaluate replaces the entry, and nothing here ever removes
     * entries.
     */
    public final Map<String, DecisionResult2> cache = new LinkedHashMap<>();

    public final ValueTriple<Strategy, DecisionResult2, DecisionResult2> evaluate(Strategy strategy, Map<String, ? extends Object> featureValues, String scene) {
        Map<String, DecisionResult2> cached = cache;
        String decisionKey = strategy.decisionKey;
        // Read before the put below, so the triple can report the old and new results side by
        // side.
        DecisionResult2 previous = cached.get(decisionKey);
        HashMap collected = new LinkedHashMap<>();
        for (GroupKey key : strategy.getFeatureKeys()) {
            String name = key.name;
            String groupName = key.groupName;
            String type = key.type;
            ILiveDecisionService service = decisionService;
            LiveFeature feature = service.createDecisionResult(EngineTypeParser.parse(type), groupName, name);
            if (feature == null) {
                continue;
            }
            Object resolvedValue = feature.value;
            // Unknown features and null values are left out. Because the map is keyed by bare
            // name, a param key with the same name as a feature key overwrites it, whatever its
            // group.
            if (resolvedValue != null) {
                collected.put(name, resolvedValue);
            }
        }
        for (GroupKey key2 : strategy.getParamKeys()) {
            String name = key2.name;
            String groupName = key2.groupName;
            String type = key2.type;
            ILiveDecisionService service = decisionService;
            LiveFeature feature = service.createDecisionResult(EngineTypeParser.parse(type), groupName, name);
            if (feature == null) {
                continue;
            }
            Object resolvedValue = feature.value;
            if (resolvedValue != null) {
                collected.put(name, resolvedValue);
            }
        }
        // The merged map is copied into a new LinkedHashMap before execution, so execute gets its
        // own map rather than the caller's.
        Map merged = MapUtilsKt.plus(collected, (Map) featureValues);
        DecisionResult2 strategyResult = StrategyCenter3.execute(strategy, new LinkedHashMap(merged), scene);
        cache.put(strategy.decisionKey, strategyResult);
        return new ValueTriple<>(strategy, previous, strategyResult);
    }
}
