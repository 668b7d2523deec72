/*
 * A zero-argument function that returns the ScopeDependency produced by the config's
 * dependencyProvider for the stored lazy value, or null when that provider is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackBAlt extends LambdaBase implements Function0 {
        public final LazyValue host;

        @Override
        public Object invoke() {
            // The config is fetched anew on each call, so later changes to its provider take
            // effect.
            Function0<ScopeDependency> provider = AssemVMFactory.configOf(host).dependencyProvider;
            return provider != null ? provider.invoke() : null;
        }

        public ScopeCallbackBAlt(LazyValue lazyValue) {
            super(0);
            this.host = lazyValue;
        }
}
