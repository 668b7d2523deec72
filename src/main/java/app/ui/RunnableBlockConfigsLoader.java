/*
 * Loads the runnable-block configuration from the primary settings provider under a fixed key,
 * passing fallbackConfigs as the default. It returns that same fallback when the provider yields
 * null or throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class RunnableBlockConfigsLoader extends LambdaBase implements Function0 {
    public RunnableBlockConfigsLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object constructor_impl;
        try {
            SettingsProvider settingsProvider = SettingsProvider.getPrimaryProvider();
            Class<RunnableBlockConfigs> configsClass = RunnableBlockConfigs.class;
            // Loading the fallback into the result variable before the call means a null setting
            // leaves fallbackConfigs as the value returned.
            constructor_impl = RunnableBlockSettingsAlt.fallbackConfigs;
            RunnableBlockConfigs runnableBlockConfigs = (RunnableBlockConfigs) settingsProvider.getSettingValue(true,
                    "system_launch_runnable_block_milo_config", 31744, configsClass, constructor_impl, 2);
            // A non-null result replaces the fallback; a null result keeps the value set just
            // above.
            if (runnableBlockConfigs == null) {
                RunnableBlockSettingsAlt.INSTANCE.getClass();
            } else {
                constructor_impl = runnableBlockConfigs;
            }
            Result2.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            // Any Throwable, including a failed cast to RunnableBlockConfigs, is wrapped as a
            // ResultFailure so the check below replaces it.
            constructor_impl = new ResultFailure(th);
            Result2.constructor_impl(constructor_impl);
        }
        // Any failure while reading the setting falls back to the default configs
        if (Result2.exceptionOrNull_impl(constructor_impl) != null) {
            RunnableBlockSettingsAlt.INSTANCE.getClass();
            constructor_impl = RunnableBlockSettingsAlt.fallbackConfigs;
        }
        return constructor_impl;
    }
}
