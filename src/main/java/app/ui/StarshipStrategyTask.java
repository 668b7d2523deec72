/*
 * Always returns true. Only when the lazy flag is false does it first submit a StarshipLoadAction,
 * tagged loadStarShipStrategy, to the shared executor.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class StarshipStrategyTask extends BaseLambda implements Function0<Boolean> {
    public StarshipStrategyTask() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        if (((Boolean) DefaultStrategyMap.lazyFlag.getValue()).booleanValue()) {
            return Boolean.TRUE;
        }
        ConcurrencyUtils.submitSafely((ExecutorService) CoroutineScopeHolder2.scope.getValue(), "loadStarShipStrategy", new StarshipLoadAction());
        return Boolean.TRUE;
    }
}
