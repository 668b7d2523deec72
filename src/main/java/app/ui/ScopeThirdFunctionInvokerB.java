/*
 * Resolves the assem view model for the held DeferredValue2 and invokes its
 * boardFactoryProviderFactory, yielding null if that factory is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeThirdFunctionInvokerB extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ScopeThirdFunctionInvokerB(DeferredValue2 deferredValue2) {
        this.holder = deferredValue2;
        super(0);
    }

    @Override
    public Object invoke() {
        Function0 function0 = AssemVmLazyFactory.getAssemVm(this.holder).boardFactoryProviderFactory;
        return function0 != null ? function0.invoke() : null;
    }
}
