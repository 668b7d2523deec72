/*
 * Reads secondValue from the assem view model that AssemVmLazyFactory.getAssemVm returns for the
 * held DeferredValue2, on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeSecondValueSupplier extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ScopeSecondValueSupplier(DeferredValue2 deferredValue2) {
        this.holder = deferredValue2;
        super(0);
    }

    @Override
    public Object invoke() {
        return AssemVmLazyFactory.getAssemVm(this.holder).secondValue;
    }
}
