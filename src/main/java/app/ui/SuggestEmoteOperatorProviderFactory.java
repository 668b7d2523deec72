/*
 * Zero-argument function that returns a brand-new SuggestEmoteOperatorProvider, with its own
 * repository, on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SuggestEmoteOperatorProviderFactory extends LambdaBase implements Function0 {
    public SuggestEmoteOperatorProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SuggestEmoteOperatorProvider();
    }

}
