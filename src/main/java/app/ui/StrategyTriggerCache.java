/*
 * Holds one shared, insertion-ordered map from string keys to StrategyTrigger values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import webcast.api.room.StrategyTrigger;

public final class StrategyTriggerCache {
    public static final Map<String, StrategyTrigger> strategyTriggers = new LinkedHashMap<>();
}
