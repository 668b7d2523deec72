/*
 * A zero-argument function that returns the scope recorded in the stored lazy value's config,
 * re-reading the config on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeValueAlt extends LambdaBase implements Function0 {
        public final LazyValue host;

        @Override
        public Object invoke() {
            return AssemVMFactory.configOf(
                    this.host).scope;
        }

        public ScopeValueAlt(final LazyValue lazyValue) {
            super(0);
            this.host = lazyValue;
        }
}
