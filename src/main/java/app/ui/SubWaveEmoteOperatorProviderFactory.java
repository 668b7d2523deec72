/*
 * Zero-argument function that creates a new SubWaveEmoteOperatorProvider, and with it a new
 * repository, on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubWaveEmoteOperatorProviderFactory extends LambdaBase implements Function0 {
    public SubWaveEmoteOperatorProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubWaveEmoteOperatorProvider();
    }

}
