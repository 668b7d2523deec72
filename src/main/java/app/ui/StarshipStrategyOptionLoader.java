/*
 * Zero-argument function that returns the "starship_strategy_control_option_settings" map from
 * SettingsProvider, passing DefaultStrategyMap.defaults and also returning those defaults when the
 * lookup gives null.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class StarshipStrategyOptionLoader extends LambdaBase implements Function0 {
    public StarshipStrategyOptionLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Map<String, Object> defaults = DefaultStrategyMap.defaults;
        Object option = SettingsProvider.getPrimaryProvider().getObject(Map.class, defaults, "starship_strategy_control_option_settings", true);
        if (option == null) {
            option = defaults;
        }

        return option;
    }
}
