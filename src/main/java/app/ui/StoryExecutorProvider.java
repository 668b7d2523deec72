/*
 * Supplies the executor held by StoryExperimentConfig.storyLayoutPreload, preferring a shared pool
 * under certain experiment modes and falling back to the default provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryExecutorProvider extends LambdaBase implements Function0 {
    public StoryExecutorProvider() {
        super(0);
    }

    // Uses the shared pool in modes 2 and 4 when it is available, otherwise the default provider.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if ((Boolean) StoryExperimentConfig.modeOneToFive.getValue()
                && (StoryExperimentConfig.getMode() == 2 || StoryExperimentConfig.getMode() == 4)) {
            Object executor;
            try {
                executor = SharedExecutorPool.INSTANCE.getExecutor();
                ResultCompat.constructor_impl(executor);
            } catch (Throwable e) {
                executor = new ResultFailure(e);
                ResultCompat.constructor_impl(executor);
            }
            // An exception from getExecutor becomes a failure result and then null, so both a
            // throwing pool and a null executor fall back to the default provider.
            if (ResultCompat.isFailure_impl(executor)) {
                executor = null;
            }
            if (executor != null) {
                return executor;
            }
        }
        return DefaultExecutorProvider.getExecutor();
    }
}
