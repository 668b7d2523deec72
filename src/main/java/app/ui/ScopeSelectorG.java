/*
 * Zero-argument function that defers scope creation: each call fetches a lifecycle owner from the
 * stored getter, then asks the parent scope to create from it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopeSelectorG extends LambdaBase implements Function0 {
    public final Function0 ownerProvider;
    public final ParentScope resolver;

    @Override
    public Object invoke() {
        // The getter's result must be a LifecycleOwner, or the cast throws ClassCastException.
        return resolver.create((LifecycleOwner)ownerProvider.invoke());
    }

    public ScopeSelectorG(ParentScope handler, Function0 getter) {
        super(0);
        this.resolver = handler;
        this.ownerProvider = getter;
    }
}
