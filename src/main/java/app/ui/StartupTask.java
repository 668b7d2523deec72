/*
 * Flushes pending cached requests when the network allows it. On a strong network a
 * PendingFlushJob starts at once. Otherwise a NetworkStatusStopper is registered once to wait for
 * a network change.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupTask extends Lambda implements Function0 {

    public StartupTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // With no pending items the task returns at once without consulting the network service.
        if (!((CacheBuffer) PendingRequestHolder2.cacheBufferLazy.getValue()).pendingItems.isEmpty()) {
            LazyValue networkStateLazy = PendingRequestHolder2.networkStateServiceLazy;
            switch (((INetworkStateService) networkStateLazy.getValue()).getNetworkStatus()) {
                case STRONG:
                    // A STRONG status launches the flush job in a fresh scope on the default
                    // dispatcher.
                    CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.defaultDispatcher), null, null, new PendingFlushJob(null), 3);
                    break;
                default:
                    // Wait for a better network before flushing; register the observer only once.
                    if (!PendingRequestHolder2.observing) {
                        ((INetworkStateService) networkStateLazy.getValue()).observerNetworkChange(new NetworkStatusStopper());
                        // The flag is set only after registering, so later runs on a weaker
                        // network skip registering again.
                        PendingRequestHolder2.observing = true;
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
