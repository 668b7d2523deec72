/*
 * Lambda that reads the starship strategy fix time integer via getIntValue, passing 0 and 2 before
 * the key, and returns 0 if the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StarshipStrategyFixTimeProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getIntValue(
                    31744,
                    0,
                    2,
                    "starship_strategy_fix_time_init",
                    true
            );
            // StarshipFixTimeEnabledProvider turns this value into a boolean.
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public StarshipStrategyFixTimeProvider() {
        super(0);
    }
}
