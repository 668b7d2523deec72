/*
 * A zero-argument factory that builds a new StateViewModel on every invocation and keeps no
 * reference to it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedStoreFactoryAlt2 extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }

    public SharedStoreFactoryAlt2() {
        super(0);
    }
}
