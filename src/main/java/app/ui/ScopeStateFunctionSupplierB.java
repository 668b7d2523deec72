/*
 * Looks up the parent scope state for the holder. If that state has a board factory provider, it
 * invokes it and returns the BoardFactoryProvider it yields; otherwise it returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeStateFunctionSupplierB extends Lambda implements Function0<BoardFactoryProvider> {

    public final DeferredValue holder;

    public ScopeStateFunctionSupplierB(DeferredValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public BoardFactoryProvider invoke() {
        Function0<BoardFactoryProvider> function = ParentScope.getHolder(holder).boardFactoryProvider;
        if (function != null) {
            return function.invoke();
        }
        return null;
    }

}
