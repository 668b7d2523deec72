/*
 * Loads the slide-stage thread boost configuration from the primary settings provider under the
 * key slide_thread_boost_x. When the lookup returns null or throws, it uses
 * SlideBoostSettings.defaultConfigs instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideConfigLoader extends LambdaBase implements Function0 {
    public SlideConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            SettingsProvider provider = SettingsProvider.getPrimaryProvider();
            Class<ThreadBoostConfigs> configsClass = ThreadBoostConfigs.class;
            result = SlideBoostSettings.defaultConfigs;
            // The defaults are also passed to getObject as its fallback value, and a null return
            // leaves result holding the defaults.
            ThreadBoostConfigs configs = (ThreadBoostConfigs) provider.getObject(true, "slide_thread_boost_x", 31744, configsClass, result, 2);
            if (configs != null) {
                result = configs;
            }
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // Any throwable, including one from getPrimaryProvider, is captured here instead of
            // escaping invoke.
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // Fall back to the defaults when loading failed
        if (Result2.exceptionOrNull_impl(result) != null) {
            result = SlideBoostSettings.defaultConfigs;
        }
        return result;
    }
}
