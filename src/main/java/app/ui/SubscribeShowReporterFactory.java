/*
 * Discards its argument and creates a new SubscribeShowReporter each time it runs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeShowReporterFactory extends Lambda implements Function1 {
    public SubscribeShowReporterFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new SubscribeShowReporter();
    }
}
