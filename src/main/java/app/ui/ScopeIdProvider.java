/*
 * Returns the createdSource field of the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue, read afresh on each invoke, without caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeIdProvider extends LambdaBase implements Function0 {

    public final LazyValue holder2;

    @Override
    public Object invoke() {
        return AssemVMFactory.getScope(this.holder2).createdSource;
    }

    public ScopeIdProvider(LazyValue lazyValue) {
        super(0);
        this.holder2 = lazyValue;
    }
}
