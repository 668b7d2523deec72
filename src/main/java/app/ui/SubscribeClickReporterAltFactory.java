/*
 * Ignores its argument and returns a new SubscribeClickReporterAlt each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeClickReporterAltFactory extends Lambda implements Function1 {
    public SubscribeClickReporterAltFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new SubscribeClickReporterAlt();
    }
}
