/*
 * Zero-argument function reference that calls route2Search on the bound QuickActionHost and
 * returns Unit.INSTANCE, as Kotlin's Function0 requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteToSearchFunction extends FunctionReferenceBase implements Function0 {
    public RouteToSearchFunction(QuickActionHost host) {
        super(0, host, QuickActionHost.class, "route2Search", "route2Search()V", 0);
    }

    @Override
    public Object invoke() {
        ((QuickActionHost)this.receiver).route2Search();
        return Unit.INSTANCE;
    }
}
