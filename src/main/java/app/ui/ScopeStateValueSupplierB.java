/*
 * Returns the value field of the holder's parent scope state. It is read on each invoke, so it
 * reflects the value current at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeStateValueSupplierB extends Lambda implements Function0<Object> {

    public final DeferredValue holder;

    public ScopeStateValueSupplierB(DeferredValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ParentScope.getHolder(holder).value;
    }

}
