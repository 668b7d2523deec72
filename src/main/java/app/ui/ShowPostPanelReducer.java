/*
 * Reducer returning a copy of the incoming PostVMState2 with a fresh OneShot of TRUE passed in;
 * SendPostClickListener2 applies it before sending.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowPostPanelReducer extends LambdaBase implements Function1 {
    public ShowPostPanelReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PostVMState2.copy$default((PostVMState2) obj, null, null, null, new OneShot<>(Boolean.TRUE), null, 47);
    }
}
