/*
 * A state reducer that returns copy$default of the given UserSelectVMState, with a new
 * ResultHolder holding true as the second argument and null for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectStateTrueLambdaC extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object userSelectVMState) {
        return UserSelectVMState.copy$default((UserSelectVMState) userSelectVMState, null, new ResultHolder(Boolean.valueOf(true)), null, null, 27);
    }

    public SelectStateTrueLambdaC() {
        super(1);
    }
}
