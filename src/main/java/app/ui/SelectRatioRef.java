/*
 * Binds the header component's selectRatio method as a one-argument Kotlin function taking a
 * number.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectRatioRef extends FunctionReferenceBase implements Function1 {
    public SelectRatioRef(AIPlaygroundHeaderComponent aIPlaygroundHeaderComponent) {
        super(1, aIPlaygroundHeaderComponent, AIPlaygroundHeaderComponent.class, "selectRatio", "selectRatio(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // intValue narrows any Number, so a Long of 4294967297 arrives as 1.
        int intValue = ((Number) obj).intValue();
        ((AIPlaygroundHeaderComponent) this.receiver).selectRatio(intValue);
        return Unit.INSTANCE;
    }
}
