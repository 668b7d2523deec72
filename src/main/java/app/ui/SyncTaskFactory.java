/*
 * No-argument function whose invoke builds a new CallbackRegistry on each call. It passes 0 to
 * LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SyncTaskFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new CallbackRegistry();
    }

    public SyncTaskFactory() {
        super(0);
    }
}
