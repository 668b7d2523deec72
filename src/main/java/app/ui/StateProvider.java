/*
 * Function0 that returns whatever its StateStore's createState produces each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateProvider extends LambdaBase implements Function0 {
    public final StateStore this$0;

    public StateProvider(StateStore stateStore) {
        super(0);
        this.this$0 = stateStore;
    }

    @Override
    public final Object invoke() {
        return this.this$0.createState();
    }
}
