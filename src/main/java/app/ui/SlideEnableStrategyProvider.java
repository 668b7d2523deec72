/*
 * Callback returning the enableStrategy field of the slide configs in
 * SlideRunnableBlockState.slideConfigLazy, shared with the other slide providers.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideEnableStrategyProvider extends LambdaBase implements Function0 {
    public SlideEnableStrategyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SlideRunnableBlockState.INSTANCE.getClass();
        return ((SlideRunnableBlockConfigs) SlideRunnableBlockState.slideConfigLazy.getValue()).enableStrategy;
    }
}
