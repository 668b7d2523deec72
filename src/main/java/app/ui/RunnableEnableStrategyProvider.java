/*
 * Callback returning the enableStrategy field of the configs held in
 * RunnableBlockSettingsAlt.configsLazy; the held value must be a RunnableBlockConfigs or the cast
 * fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs;

import kotlin.jvm.functions.Function0;

public final class RunnableEnableStrategyProvider extends LambdaBase implements Function0 {
    public RunnableEnableStrategyProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RunnableBlockSettingsAlt.INSTANCE.getClass();
        return ((RunnableBlockConfigs) RunnableBlockSettingsAlt.configsLazy.getValue()).enableStrategy;
    }
}
