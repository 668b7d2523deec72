/*
 * Zero-argument function returning a new ServiceRegistry9, with its three default services, on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceRegistryFactory extends LambdaBase implements Function0 {
    public ServiceRegistryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServiceRegistry9();
    }
}
