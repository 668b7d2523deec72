/*
 * Lambda that reads the delay smart service preload integer via getIntValue for
 * SmartServicePreloadOptHolder, passing 0 and 2 ahead of the key, and any exception yields 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SmartServicePreloadOptProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getIntValue(
                    31744,
                    0,
                    2,
                    "delay_smart_service_preload_opt",
                    true
            );
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public SmartServicePreloadOptProvider() {
        super(0);
    }
}
