/*
 * Looks up the parent scope state for the holder. If that state has a search tree entry provider,
 * it invokes it and returns the entry; if there is no provider, it returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeStateFunctionSupplierC extends Lambda implements Function0<SearchTreeEntry> {

    public final DeferredValue holder;

    public ScopeStateFunctionSupplierC(DeferredValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public SearchTreeEntry invoke() {
        Function0<SearchTreeEntry> function = ParentScope.getHolder(holder).searchTreeEntryProvider;
        if (function != null) {
            return function.invoke();
        }
        return null;
    }

}
