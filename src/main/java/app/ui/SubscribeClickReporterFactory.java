/*
 * One-argument function whose argument is unused; every call returns a fresh
 * SubscribeClickReporter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeClickReporterFactory extends Lambda implements Function1 {
    public SubscribeClickReporterFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new SubscribeClickReporter();
    }
}
