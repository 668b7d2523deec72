/*
 * Provider for the saf_clear_saf_after_scene_destroyed int setting, which reads it with default
 * argument 0 and catches any Throwable from the lookup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafClearAfterSceneDestroyedValue extends LambdaBase<Object> implements Function0<Object> {
    public SafClearAfterSceneDestroyedValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value;
        try {
            value = SettingsManager.getPrimaryProvider().getIntSetting(31744, 0, 2, "saf_clear_saf_after_scene_destroyed", true);
            Result.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result.constructor_impl(value);
        }
        Integer defaultValue = 0;
        // A captured exception gives Integer 0; otherwise the provider's value is returned
        // unchanged.
        if (Result.isFailure_impl(value)) {
            return defaultValue;
        }
        return value;
    }
}
