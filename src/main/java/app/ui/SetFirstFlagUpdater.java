/*
 * Reducer that copies a SubGiftSendVMState with a new OneShot of TRUE as the first field argument;
 * onPanelData applies it through setState near its end.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFirstFlagUpdater extends BaseLambda implements Function1 {

    public SetFirstFlagUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(final Object arg) {
        return SubGiftSendVMState.copy(
            (SubGiftSendVMState) arg, new OneShot<>(Boolean.TRUE), null, null, null, null, null, null, null, null, 510
        );
    }

}
