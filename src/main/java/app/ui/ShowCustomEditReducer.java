/*
 * Reducer returning a copy of the incoming PostVMState2 with a new OneShot of TRUE passed in;
 * PostTextWatcher applies it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowCustomEditReducer extends LambdaBase implements Function1 {
    public ShowCustomEditReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PostVMState2.copy$default((PostVMState2) obj, null, null, null, null, new OneShot<>(Boolean.TRUE), 31);
    }
}
