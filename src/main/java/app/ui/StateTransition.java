package app.ui;

import kotlin.jvm.functions.Function2;

public final class StateTransition implements Function2 {
    // Only the directly following state or DESTROY is accepted
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentState current = (ComponentState) obj;
        ComponentState target = (ComponentState) obj2;
        // For example, a current ordinal of 2 accepts only ordinal 3 or DESTROY. Null means
        // rejected.
        if (target == ComponentState.DESTROY || target.ordinal() == current.ordinal() + 1) {
            return target;
        }
        return null;
    }
}
