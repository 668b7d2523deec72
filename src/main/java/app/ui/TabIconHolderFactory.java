/*
 * No-argument function that returns a new DynamicTabIconStore on every call, suitable as a lazy
 * initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabIconHolderFactory extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DynamicTabIconStore();
    }

    public TabIconHolderFactory() {
        super(0);
    }
}
