/*
 * One-argument function bound to onScaleStatusChange; invoke unboxes a Boolean, so null or any
 * other type throws, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleStatusReference extends FunctionReferenceBase implements Function1 {
    public ScaleStatusReference(Object boardItem) {
        super(1, boardItem, BoardItem2.class, "onScaleStatusChange", "onScaleStatusChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ((BoardItem2)this.receiver).onScaleStatusChange(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
