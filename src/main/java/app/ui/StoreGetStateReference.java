/*
 * Returns the current contents of a shared state box on each invoke, so callers see values written
 * to the box after construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreGetStateReference extends FunctionReference implements Function0<Object> {
    public final ValueBox<Object> state;

    @Override
    public final Object invoke() {
        return this.state.element;
    }

    public StoreGetStateReference(ValueBox<Object> state) {
        // Arity 0 with no bound receiver; the strings name the referenced getState function and
        // its signature.
        super(0, PhotoEditorController.class, "getState",
                "createStore$getState(Lkotlin/jvm/internal/Ref$ObjectRef;)Ljava/lang/Object;", 0);
        this.state = state;
    }
}
