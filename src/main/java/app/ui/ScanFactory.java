/*
 * Zero-argument function that builds a new ScanState on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScanFactory extends LambdaBase implements Function0 {
    public ScanFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ScanState();
    }
}
