/*
 * A zero-argument factory that creates a new StateViewModel on every call, so no instance is ever
 * shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedStoreFactory extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        StateViewModel viewModel = new StateViewModel<>();
        return viewModel;
    }

    public SharedStoreFactory() {
        super(0);
    }
}
