/*
 * Reads the primary field of the spec that ScopeSpecs.specOf returns for the captured holder, each
 * time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFieldLambda1 extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ScopeFieldLambda1(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public final Object invoke() {
        return ScopeSpecs.specOf(this.holder).primary;
    }
}
