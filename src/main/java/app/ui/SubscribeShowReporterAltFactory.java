/*
 * One-argument function that discards its input and builds a new SubscribeShowReporterAlt per
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeShowReporterAltFactory extends Lambda implements Function1 {
    public SubscribeShowReporterAltFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new SubscribeShowReporterAlt();
    }
}
