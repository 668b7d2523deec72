/*
 * A zero-argument function that reads abilityHostProvider from the config of the stored lazy value
 * and returns the AbilityHost it produces, or null when it is not configured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackCAlt extends LambdaBase implements Function0 {
        public final LazyValue host;

        @Override
        public Object invoke() {
            // The config is looked up fresh on each invocation, so the provider is never cached
            // here.
            Function0<AbilityHost> provider = AssemVMFactory.configOf(host).abilityHostProvider;
            return provider != null ? provider.invoke() : null;
        }

        public ScopeCallbackCAlt(LazyValue lazyValue) {
            super(0);
            this.host = lazyValue;
        }
}
