package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubGiftStateSetter6 extends LambdaBase implements Function1 {
    public SubGiftStateSetter6() {
        super(1);
    }

    /**
     * Returns a copy of the state with a new OneShot of TRUE as its eighth argument.
     */
    @Override
    public final Object invoke(Object state) {
        return SubGiftSendVMState.copy$default((SubGiftSendVMState) state, null, null, null, null, null, null, null, new OneShot<>(Boolean.TRUE), null, 383);
    }
}
