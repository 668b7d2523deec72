/*
 * Zero-argument function that returns a new, empty FragmentDeque on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkStoreFactory extends LambdaBase implements Function0 {
    public SparkStoreFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new FragmentDeque<>();
    }
}
