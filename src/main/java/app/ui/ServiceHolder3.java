/*
 * Each instance creates its own scope on CoroutineDispatchers.IO when it is constructed.
 */
package app.ui;

public final class ServiceHolder3 {
    public final CoroutineScopeHolder scope;

    public ServiceHolder3() {
        CoroutineContextHolder scopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.IO);
        this.scope = scopeHolder;
    }
}
