/*
 * Retries the controller's dialog show when given false and does nothing when given true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftRetryLambda extends LambdaBase implements Function1 {
    public final SubGiftDialogController controller;

    public SubGiftRetryLambda(SubGiftDialogController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            controller.tryShow();
        }
        return Unit.INSTANCE;
    }
}
