/*
 * Callback returning the isAllLogOn field of the slide configs in
 * SlideRunnableBlockState.slideConfigLazy, shared with the other slide providers.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class SlideLogOnProvider extends LambdaBase implements Function0 {
    public SlideLogOnProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SlideRunnableBlockState.INSTANCE.getClass();
        return ((SlideRunnableBlockConfigs) SlideRunnableBlockState.slideConfigLazy.getValue()).isAllLogOn;
    }
}
