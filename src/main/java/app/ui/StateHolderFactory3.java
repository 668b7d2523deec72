/*
 * Each invoke builds a new LazyStateHolder2, running its LazyFactory2.create initializer again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory3 extends Lambda implements Function0 {
    public StateHolderFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LazyStateHolder2();
    }
}
