/*
 * Each invoke builds and returns a new StateViewModel, and no instance is kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeMapFactoryB extends LambdaBase implements Function0 {

    public SafeMapFactoryB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
