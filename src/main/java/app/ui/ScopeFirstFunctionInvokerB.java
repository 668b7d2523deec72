/*
 * Gets the assem view model for the held DeferredValue2 and invokes its bindingFactory, giving
 * that factory's result, or null when the factory is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFirstFunctionInvokerB extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ScopeFirstFunctionInvokerB(DeferredValue2 deferredValue2) {
        this.holder = deferredValue2;
        super(0);
    }

    @Override
    public Object invoke() {
        Function0 function0 = AssemVmLazyFactory.getAssemVm(this.holder).bindingFactory;
        return function0 != null ? function0.invoke() : null;
    }
}
