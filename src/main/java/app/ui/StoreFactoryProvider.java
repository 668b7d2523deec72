/*
 * Kotlin no-argument function that, on each invoke, resolves owner through AssemVmLazyFactory and
 * returns the first part of the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactoryProvider extends LambdaBase implements Function0 {

    public final DeferredValue2 owner;

    public StoreFactoryProvider(DeferredValue2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return AssemVmLazyFactory.resolve(owner).first;
    }
}
