/*
 * Callback returning the runnable-block configs held in the shared configsLazy field of
 * RunnableBlockSettingsAlt.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RunnableConfigsProvider extends LambdaBase implements Function0 {
    public RunnableConfigsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RunnableBlockSettingsAlt.INSTANCE.getClass();
        return RunnableBlockSettingsAlt.configsLazy.getValue();
    }
}
