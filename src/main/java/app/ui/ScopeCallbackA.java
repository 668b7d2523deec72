/*
 * A zero-argument function that reads the ability-key provider from AssemVMFactory.configOf(host)
 * and returns the key that provider produces, or null when no provider is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackA extends LambdaBase implements Function0 {
    public final LazyValue host;

    @Override
    public Object invoke() {
        Function0<AbilityKey> provider = 
                AssemVMFactory.configOf(this.host).abilityKeyProvider;

        // The provider is read from the config on each call, so a provider set later is still
        // used.
        return provider != null ? provider.invoke() : null;
    }

    public ScopeCallbackA(LazyValue lazyValue) {
        super(0);
        host = lazyValue;
    }
}
