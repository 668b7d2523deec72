/*
 * Zero-argument loader that asks PrimaryProvider for the setting component_ui_shake_detect as a
 * ComponentsUIShakeDetectConfig, passing defaultConfig along. It returns defaultConfig if the call
 * or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentsUIShakeDetectConfig;

import kotlin.jvm.functions.Function0;

public final class ShakeDetectConfigLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return (ComponentsUIShakeDetectConfig) PrimaryProvider.get()
                    .getSetting(true, "component_ui_shake_detect", 31744, ComponentsUIShakeDetectConfig.class,
                            ShakeDetectConfigHolder.defaultConfig, 2);
        } catch (Exception e) {
            // Any Exception, including a ClassCastException from the cast, yields the shared
            // default.
            return ShakeDetectConfigHolder.defaultConfig;
        }
    }

    public ShakeDetectConfigLoader() {
        super(0);
    }
}
