/*
 * Returns the configuration held by SlideBoostSettings.slideLazy and backs slideConfigsLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SlideConfigsProvider extends LambdaBase implements Function0 {
    public SlideConfigsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SlideBoostSettings.slideLazy.getValue();
    }
}
