/*
 * Reads the lifecycle field from the state that ParentScope.getHolder returns for the holder. The
 * read happens at invoke time rather than construction, so later updates are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeStateLifecycleSupplier extends Lambda implements Function0<Object> {

    public final DeferredValue holder;

    public ScopeStateLifecycleSupplier(DeferredValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ParentScope.getHolder(holder).lifecycle;
    }

}
