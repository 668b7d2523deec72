/*
 * Produces a value lazily. It first invokes the stored owner function, casts the result to
 * LifecycleOwner, then passes that owner to ParentScope.create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopeManagerLookup extends LambdaBase implements Function0 {

    public final ParentScope factory;
    public final Function0 owner;

    @Override
    public Object invoke() {
        // A result that is not a LifecycleOwner throws ClassCastException before create runs; null
        // passes the cast.
        return factory.create((LifecycleOwner) owner.invoke());
    }

    public ScopeManagerLookup(ParentScope parentScope, Function0 function0) {
        super(0);
        factory = parentScope;
        owner = function0;
    }
}
