/*
 * Creates the strategy sets holder and registers that same instance as the settings default for
 * its key.
 */
package app.ui;

import com.google.gson.n;

public final class RuleEngineStrategySetsConfig {
    public static final n strategySets;

    static {
        strategySets = new n();
        SettingsCache.registerDefault(strategySets, "rule_engine_strategy_sets_android_from_msc");
    }
}
