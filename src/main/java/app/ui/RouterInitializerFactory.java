/*
 * Zero-argument function that creates a new RouterInitializer on each call;
 * RouterInitializerHolder uses it for its lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RouterInitializerFactory extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RouterInitializer();
    }

    public RouterInitializerFactory() {
        super(0);
    }
}
