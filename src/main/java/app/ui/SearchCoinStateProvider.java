/*
 * Zero-argument function that runs the service locator's init before returning its service, so
 * every invoke repeats the init call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchCoinStateProvider extends LambdaBase implements Function0 {
    public SearchCoinStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLocator31.init();
        return ServiceLocator31.INSTANCE.getService();
    }
}
