/*
 * Reads the footer function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue. It returns that function's result, or null when no footer function is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFooterGetter extends LambdaBase implements Function0 {

    public final LazyValue vl;

    @Override
    public Object invoke() {
        Function0<AssemBinding> anchorResolver = AssemVMFactory.getScope(vl).footer;
        return anchorResolver != null ? anchorResolver.invoke() : null;
    }

    public ScopeFooterGetter(LazyValue vl2) {
        super(0);
        vl = vl2;
    }
}
