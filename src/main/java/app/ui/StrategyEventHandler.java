/*
 * Strategy event listener bound to a PreloadHost. Each event posts ARunnableS108S0100000_23 to the
 * main handler, and codes 55027 and 55031 also go straight to the observers in the host
 * preloader's LJI list, as an error message and as progress with a null key and zero counts.
 * checkStrategyLib behaves like PreloadEventHandler2's version.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StrategyEventHandler implements StrategyEventListener {
    public final PreloadHost owner;

    public StrategyEventHandler(PreloadHost preloadHost) {
        this.owner = preloadHost;
    }

    @Override
    public final void onEvent(String str, final int n, int i, String s) {
        // The posted work runs later on the main thread, while the observer calls below run
        // immediately on the calling thread.
        ViewUtils5.postRunnable(AppResources.mainHandler, new ARunnableS108S0100000_23(this, str, n, i, s, 173));
        if (n == 55027) {
            for (final Reference<EnginePreloadObserver> reference : (CopyOnWriteArrayList<Reference<EnginePreloadObserver>>) (CopyOnWriteArrayList) this.owner.preloader.LJI) {
                // Observers whose references have been cleared are skipped, and the list is left
                // unchanged.
                if (reference.get() != null) {
                    reference.get().onErrorMessage(s);
                }
            }
        }
        else if (n == 55031) {
            for (final Reference<EnginePreloadObserver> reference2 : (CopyOnWriteArrayList<Reference<EnginePreloadObserver>>) (CopyOnWriteArrayList) this.owner.preloader.LJI) {
                if (reference2.get() != null) {
                    reference2.get().onPreloadProgress(null, s, 0L, 0L);
                }
            }
        }
    }

    @Override
    public final void checkStrategyLib() {
        // Because the literal comparison is always true, the strategy feature flag alone gates the
        // load.
        if (FeatureFlags122.isStrategyEnabled() && "load_strategy_lib_finished".equals("load_strategy_lib_finished")) {
            final StrategyLoadResult strategyLoadResult = new StrategyLoadResult();
            try {
                final DynamicLibLoader3 strategy = StrategyHolder2.strategy;
                if (strategy != null) {
                    strategy.loadStrategy(strategyLoadResult);
                }
            }
            catch (Throwable t) {}
        }
    }
}
