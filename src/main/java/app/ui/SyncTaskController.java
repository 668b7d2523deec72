/*
 * Preload callback singleton that launches background preload coroutines, each on a new scope over
 * the shared dispatcher, and drops entries from the landing preload cache.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncTaskController implements PreloadCallback {
    public static final SyncTaskController INSTANCE = new SyncTaskController();

    @Override
    public final void onLoadStart() {
        // compareAndSet lets only the call that flips the flag from false to true launch the
        // preload. Concurrent or later calls skip it while the flag stays true.
        if (BusinessGeckoHolder.syncStarted.compareAndSet(false, true)) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher), null, null, new BusinessGeckoPreloadAction(null), 3);
        }
    }

    @Override
    public final void loadDsl(BusinessChatLandingMsgPreloadParams params) {
        LandingPreloadManager.instance.getClass();
        ValueBox box = new ValueBox<>();
        box.element = "";
        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher), null, null, new LandingMsgPreloadTask(box, params, null), 3);
    }

    /**
     * Removes the key from the concurrent cache map. An absent key does nothing, and a null key
     * makes ConcurrentHashMap throw NullPointerException.
     */
    @Override
    public final void removeFromCache(String key) {
        LandingPreloadManager.instance.getClass();
        ((ConcurrentHashMap) LandingPreloadManager.cacheLazy.getValue()).remove(key);
    }
}
