/*
 * Builds two fixed share-panel configurations once, at class load, and keeps them in configs under
 * their version keys, alongside an initially empty cache map. Both use a match_all orchestrator
 * over a strategy list from StrategyListBuilder, and the v1 configuration also adds a psp ranking
 * strategy.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SharePanelConfigs {
    /**
     * This field must stay declared above the static block, because both builders read it during
     * class initialisation; moved below the block, they would see null.
     */
    public static final StrategyListBuilder strategyListBuilder = new StrategyListBuilder();
    public static final Map<String, Map<String, Object>> configs;
    public static Map<String, Map<String, Object>> cache;

    static {
        Pair[] configPairs = new Pair[]{
            new Pair("share_panel_config_v0", buildConfigV0()),
            new Pair("share_panel_config_v1", buildConfigV1())
        };
        
        configs = MapUtilsKt.mapOfPairs(configPairs);
        // cache starts empty and, because it is not final, can be replaced as well as filled.
        cache = new LinkedHashMap<String, Map<String, Object>>();
    }
    
    private static Map<String, Object> buildConfigV0() {
        HashMap configMap = new LinkedHashMap();
        // Each configuration calls the builder separately instead of sharing one result.
        List strategies = StrategyListBuilder.build(strategyListBuilder);
        // orchestratorMap is the same object as configMap, so puts land in the returned map, and
        // the LinkedHashMap keeps them in insertion order.
        HashMap orchestratorMap = configMap;
        orchestratorMap.put("matching_strategy_orchestrator", MapUtilsKt.mapOfPairs(
            new Pair("type", "match_all"),
            new Pair("matching_strategies", strategies)
        ));
        return configMap;
    }
    
    private static Map<String, Object> buildConfigV1() {
        HashMap configMap = new LinkedHashMap();
        List strategies = StrategyListBuilder.build(strategyListBuilder);
        HashMap orchestratorMap = configMap;
        orchestratorMap.put("matching_strategy_orchestrator", MapUtilsKt.mapOfPairs(
            new Pair("type", "match_all"),
            new Pair("matching_strategies", strategies)
        ));
        
        // The ranking entry uses the same type, scene_key and strategy_key keys that
        // MatcherFactory.create reads for a psp entry.
        orchestratorMap.put("ranking_strategy", MapUtilsKt.mapOfPairs(
            new Pair("type", "psp"),
            new Pair("scene_key", "social_search_ranking_strategy"),
            new Pair("strategy_key", "bucket_ranking_v1")
        ));
        return configMap;
    }
}
