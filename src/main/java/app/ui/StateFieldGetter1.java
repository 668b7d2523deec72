/*
 * Resolves the captured DeferredValue with AssemVmLazyFactory.resolve and returns the first
 * component, resolving again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateFieldGetter1 extends LambdaBase implements Function0 {
    public final DeferredValue $deferred;

    public StateFieldGetter1(DeferredValue deferred) {
        super(0);
        this.$deferred = deferred;
    }
    @Override
    public Object invoke() {
        return AssemVmLazyFactory.resolve(this.$deferred).first;
    }
}
