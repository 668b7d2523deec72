/*
 * A no-argument function that builds a new DraftNotificationChecker on every invoke(), so each
 * caller gets its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerServiceFactory2 extends
                                          FunctionReference0Impl implements Function0 {
    public StickerServiceFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DraftNotificationChecker();
    }
}
