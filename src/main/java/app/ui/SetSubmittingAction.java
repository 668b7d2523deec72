/*
 * Reducer for setState, used when a post is submitted. It copies the PostVMState with a new
 * OneShot(true) in the fourth slot and 47 as the final argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSubmittingAction extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object p1) {

        return PostVMState.copy((PostVMState)p1, null, null, null, new OneShot<>(Boolean.TRUE), null, 47);
    }

    public SetSubmittingAction() {
        super(1);
    }
}
