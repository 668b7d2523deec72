/*
 * Function0 that returns a new PreWarmSparkListener on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkListenerFactory extends _0mlQ implements Function0 {
    public SparkListenerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PreWarmSparkListener();
    }
}
