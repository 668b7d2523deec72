/*
 * Reducer that copies a SubGiftSendVMState with a new OneShot of TRUE as the ninth field argument
 * and null for all the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLastFlagUpdater extends BaseLambda implements Function1 {

    public SetLastFlagUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(final Object arg) {
        return SubGiftSendVMState.copy(
            (SubGiftSendVMState) arg, null, null, null, null, null, null, null, null, new OneShot<>(Boolean.TRUE), 255
        );
    }

}
