/*
 * Returns what the host parts' serviceStoreFactory produces, found through
 * AssemVmLazyFactory.getParts, or null when no such factory is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryFactoryGetterAlt extends LambdaBase implements Function0 {
    public final DeferredValue2 host;

    @Override
    public Object invoke() {
        Function0<BoardFactoryProvider> function0 = AssemVmLazyFactory.getParts(this.host).serviceStoreFactory;
        if (function0 != null) {
            // Each invoke repeats the parts lookup and the factory call.
            return function0.invoke();
        }
        return null;
    }

    public SecondaryFactoryGetterAlt(DeferredValue2 host) {
        super(0);
        this.host = host;
    }
}
