/*
 * Each invoke returns a fresh StateViewModel, and nothing is cached between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeMapFactoryC extends LambdaBase implements Function0 {

    public SafeMapFactoryC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
