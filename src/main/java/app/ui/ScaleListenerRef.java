/*
 * Bound function reference to PreviewController2.onScale. Invoking it unboxes the Number argument
 * as a float, passes it to onScale on the bound controller and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleListenerRef extends FunctionReferenceBase implements Function1 {

    public ScaleListenerRef(PreviewController2 previewController2) {
        super(1, previewController2, PreviewController2.class, "onScale", "onScale(F)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PreviewController2) this.receiver).onScale(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }
}
