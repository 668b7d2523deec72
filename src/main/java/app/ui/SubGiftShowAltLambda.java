/*
 * One-argument callback that ignores its argument and always asks the controller to try showing
 * the dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftShowAltLambda extends LambdaBase implements Function1 {
    public final SubGiftDialogController controller;

    public SubGiftShowAltLambda(SubGiftDialogController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        controller.tryShow();
        return Unit.INSTANCE;
    }
}
