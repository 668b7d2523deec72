/*
 * State reducer for setState: casts the incoming state to DetailResponseMapper and returns the
 * value of DetailResponseMapper.copy with a new OneShot of TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Copies the state with a new one-shot TRUE event.
 */
public final class StateResetAction extends LambdaBase implements Function1 {
    public StateResetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // A state of any other type throws ClassCastException.
        DetailResponseMapper s = (DetailResponseMapper) state;
        // The new OneShot goes in the fourth position.
        return DetailResponseMapper.copy(s, null, null, null, new OneShot<>(Boolean.TRUE), null, null, null, null, null, null, null, null, 8175);
    }
}
