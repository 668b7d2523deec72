/*
 * One-argument function bound to a board item's onScaleChange; invoke converts a Number to float,
 * e.g. Double 1.5 to 1.5f, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleReference extends FunctionReferenceBase implements Function1 {
    public ScaleReference(Object boardItem) {
        super(1, boardItem, BoardItem2.class, "onScaleChange", "onScaleChange(F)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ((BoardItem2)this.receiver).onScaleChange(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
