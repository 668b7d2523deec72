/*
 * Starts the given block as a coroutine on the default dispatcher within
 * EmptyCoroutineScope.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ScopeLauncher {
    public static void launchInBackground(Function2 block) {
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE,
                CoroutineDispatchers.defaultDispatcher, null, block, 2);
    }
}
