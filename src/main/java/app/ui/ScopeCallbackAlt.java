/*
 * A zero-argument function that returns the ability key from the config's abilityKeyProvider for
 * the stored lazy value. When the config has no such provider, it returns null instead of
 * throwing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackAlt  extends LambdaBase implements Function0 {
        public final LazyValue host;

        @Override
        public Object invoke() {
            // The config is looked up on every invocation rather than once at construction.
            Function0<AbilityKey> provider = 
                    AssemVMFactory.configOf(this.host).abilityKeyProvider;
            return provider != null ? provider.invoke() : null;
        }

        public ScopeCallbackAlt(LazyValue lazyValue) {
            super(0);
            this.host = lazyValue;
        }
}
