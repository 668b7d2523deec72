/*
 * A zero-argument function that returns the scope field of AssemVMFactory.configOf(host), read
 * anew each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeValueA extends LambdaBase implements Function0 {

    public final LazyValue host;

    @Override
    public Object invoke() {
        return AssemVMFactory.configOf(
                this.host).scope;
    }

    public ScopeValueA(LazyValue lazyValue) {
        super(0);
        host = lazyValue;
    }
}
