/*
 * Callback returning the lockTimeout field of the slide configs in
 * SlideRunnableBlockState.slideConfigLazy, the same holder the other slide providers read.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideLockTimeoutProvider extends LambdaBase implements Function0 {
    public SlideLockTimeoutProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SlideRunnableBlockState.INSTANCE.getClass();
        return ((SlideRunnableBlockConfigs) SlideRunnableBlockState.slideConfigLazy.getValue()).lockTimeout;
    }
}
