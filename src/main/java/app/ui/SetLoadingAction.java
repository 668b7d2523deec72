/*
 * Reducer for setState, used by ContentTextWatcher. It copies the PostVMState with a new
 * OneShot(true) in the fifth slot and 31 as the final argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLoadingAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return PostVMState.copy((PostVMState)p1, null, null, null, null, new OneShot<>(Boolean.TRUE), 31);
    }

    public SetLoadingAction() {
        super(1);
    }

}
