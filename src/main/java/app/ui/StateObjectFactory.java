/*
 * No-argument factory that returns a new text preset registry on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateObjectFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new TextPresetRegistry();
    }

    public StateObjectFactory() {
        super(0);
    }
}
