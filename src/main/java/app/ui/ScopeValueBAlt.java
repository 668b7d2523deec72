/*
 * A zero-argument function that returns the tag from the stored lazy value's config, looking the
 * config up again on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeValueBAlt extends LambdaBase implements Function0 {
        public final LazyValue host;

        @Override
        public Object invoke() {
            return AssemVMFactory.configOf(this.host).tag;
        }

        public ScopeValueBAlt(LazyValue lazyValue) {
            super(0);
            this.host = lazyValue;
        }
}
