/*
 * Returns the createdSource field of the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue, read afresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeIdGetter extends LambdaBase implements Function0 {

    public final LazyValue vl;

    @Override
    public Object invoke() {
        return AssemVMFactory.getScope(vl).createdSource;
    }

    public ScopeIdGetter(LazyValue vl2) {
        super(0);
        vl = vl2;
    }
}
