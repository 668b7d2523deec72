/*
 * Returns the tag field of the scope that AssemVMFactory.getScope resolves for the held LazyValue,
 * read afresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeTagGetter extends LambdaBase implements Function0 {

    public final LazyValue vl;

    @Override
    public Object invoke() {
        return AssemVMFactory.getScope(vl).tag;
    }

    public ScopeTagGetter(LazyValue vl2) {
        super(0);
        vl = vl2;
    }
}
