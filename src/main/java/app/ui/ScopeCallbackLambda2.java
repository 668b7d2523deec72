/*
 * Looks up the spec for the captured holder through ScopeSpecs.specOf and invokes its
 * secondaryProducer when one is set, returning null when that field is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackLambda2 extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ScopeCallbackLambda2(DeferredValue2 deferredValue2) {
        super(0);
        this.holder = deferredValue2;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = ScopeSpecs.specOf(this.holder).secondaryProducer;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}
