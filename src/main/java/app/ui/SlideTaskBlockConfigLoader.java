/*
 * Loads the slide_task_block settings through the primary settings provider and substitutes the
 * default config when the lookup returns null or throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.olduser.feed.SlideTaskBlockConfig;

import kotlin.jvm.functions.Function0;

public final class SlideTaskBlockConfigLoader extends LambdaBase implements Function0 {

    public SlideTaskBlockConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config;
        try {
            SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
            Class<SlideTaskBlockConfig> configClass = SlideTaskBlockConfig.class;
            config = SlideTaskBlockHolder.DEFAULT_CONFIG;
            SlideTaskBlockConfig loaded = (SlideTaskBlockConfig) settingsManager.getConfig(true, "slide_task_block", 31744, configClass, config, 2);
            // A null lookup keeps the default instead of returning null.
            if (loaded != null) {
                config = loaded;
            }
            // The constructor_impl calls' results are discarded; only config, which holds either a
            // config object or a ResultFailure, decides what is returned.
            Result2.constructor_impl(config);
        } catch (Throwable th) {
            config = new ResultFailure(th);
            Result2.constructor_impl(config);
        }
        // Any failure falls back to the default config
        return Result2.exceptionOrNull_impl(config) != null ? SlideTaskBlockHolder.DEFAULT_CONFIG : config;
    }
}
