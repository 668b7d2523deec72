/*
 * A state reducer that returns copy$default of the given UserSelectVMState, with a new
 * ResultHolder holding true as the third argument and null for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectStateTrueLambdaA extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object userSelectVMState) {
        return UserSelectVMState.copy$default((UserSelectVMState) userSelectVMState, null, null, new ResultHolder(Boolean.valueOf(true)), null, 23);
    }

    public SelectStateTrueLambdaA() {
        super(1);
    }
}
