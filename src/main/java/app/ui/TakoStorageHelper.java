/*
 * Launches the tako storage coroutines, each on a new IO-dispatcher scope: tryClean runs only
 * while the clean switch is on and no clean has started in this process, and reportDbStorage runs
 * on every call.
 */
package app.ui;

import android.content.Context;

public final class TakoStorageHelper {
    /**
     * Set by TakoStorageCleanTask just before it starts a clean.
     */
    public static boolean cleaned = false;

    public static void tryClean() {
        Context context = AppContextHolder.getContext();
        if (((Boolean) StorageCleanSwitch.lazyValue.getValue()).booleanValue() && !cleaned) {
            CoroutineLauncher.launch(
                    CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher),
                    null,
                    null,
                    new TakoStorageCleanTask(context, null),
                    3);
        }
    }

    public static void reportDbStorage() {
        Context context = AppContextHolder.getContext();
        CoroutineLauncher.launch(
                CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new TakoDbStatsTask(context, null),
                3);
    }
}
