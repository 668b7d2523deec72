/*
 * Yields SlideBoostSettings.slideConfigsLazy, which in turn resolves the slide configuration held
 * in slideLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SlideBoostConfigsProvider extends LambdaBase implements Function0 {
    public SlideBoostConfigsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SlideBoostSettings.slideConfigsLazy.getValue();
    }
}
