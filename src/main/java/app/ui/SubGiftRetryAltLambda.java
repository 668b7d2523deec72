/*
 * Boolean callback that asks the controller to try showing its dialog again only when it receives
 * false; true is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftRetryAltLambda extends LambdaBase implements Function1 {
    public final SubGiftDialogController controller;

    public SubGiftRetryAltLambda(SubGiftDialogController controller) {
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
