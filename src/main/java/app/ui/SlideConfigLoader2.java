/*
 * Loads the slide_runnable_block setting as SlideRunnableBlockConfigs and never returns null: both
 * a null setting and any thrown error yield SlideRunnableBlockState.defaultConfigs instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideConfigLoader2 extends LambdaBase implements Function0 {
        public SlideConfigLoader2() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Object obj;
            try {
                SlideRunnableBlockConfigs runnableBlockConfigs =
                        (SlideRunnableBlockConfigs) SettingsModule.getPrimaryProvider()
                                .getSettingValue(true, "slide_runnable_block", 31744,
                                        SlideRunnableBlockConfigs.class, SlideRunnableBlockState.defaultConfigs, 2);
                // A null result from the provider is replaced by the defaults.
                if (runnableBlockConfigs == null) {
                    runnableBlockConfigs = SlideRunnableBlockState.defaultConfigs;
                }
                obj = runnableBlockConfigs;
                Result2.constructor_impl(obj);
            } catch (Throwable e) {
                obj = new ResultFailure2(e);
                Result2.constructor_impl(obj);
            }
            // A wrapped failure is swapped for the defaults, so callers always receive a config
            // object.
            if (Result2.exceptionOrNull_impl(obj) != null) {
                obj = SlideRunnableBlockState.defaultConfigs;
            }
            return obj;
        }
    }
