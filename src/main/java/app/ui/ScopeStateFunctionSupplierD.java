/*
 * Looks up the parent scope state for the holder. If that state has a binding provider, it invokes
 * the provider and returns its AssemBinding; if there is no provider, it returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeStateFunctionSupplierD extends Lambda implements Function0<AssemBinding> {

    public final DeferredValue holder;

    public ScopeStateFunctionSupplierD(DeferredValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public AssemBinding invoke() {
        Function0<AssemBinding> function = ParentScope.getHolder(holder).bindingProvider;
        if (function != null) {
            return function.invoke();
        }
        return null;
    }

}
