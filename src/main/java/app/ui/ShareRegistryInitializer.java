/*
 * Zero-argument Kotlin function whose invoke calls ImSettingsProvider.buildImSettings on each call
 * and returns the result.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class ShareRegistryInitializer extends LambdaBase implements Function0 {
    public ShareRegistryInitializer() {
        // Arity 0 is passed to LambdaBase, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList messageSendCallbacks = MessageListenerRegistry.listeners;
        return ImSettingsProvider.buildImSettings();
    }
}
