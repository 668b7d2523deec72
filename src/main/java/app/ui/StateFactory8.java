/*
 * Function object returning a newly constructed StateStore2 on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateFactory8 extends Lambda implements Function0 {
    public StateFactory8() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateStore2();
    }
}
