/*
 * Ignores its argument and asks the controller to try showing the dialog on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftShowLambda extends LambdaBase implements Function1 {
    public final SubGiftDialogController controller;

    public SubGiftShowLambda(SubGiftDialogController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        controller.tryShow();
        return Unit.INSTANCE;
    }
}
