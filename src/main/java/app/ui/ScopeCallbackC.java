/*
 * A zero-argument function that returns the AbilityHost produced by the abilityHostProvider in
 * AssemVMFactory.configOf(host), or null if no provider is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackC extends LambdaBase implements Function0 {

    public final LazyValue host;

    @Override
    public Object invoke() {
        Function0<AbilityHost> provider = 
                AssemVMFactory.configOf(this.host).abilityHostProvider;
        // Null is returned only when the provider itself is missing; otherwise the provider's own
        // result, which may also be null, is passed through.
        return provider != null ? provider
                .invoke() : null;
    }

    public ScopeCallbackC(LazyValue lazyValue) {
        super(0);
        host = lazyValue;
    }
}
