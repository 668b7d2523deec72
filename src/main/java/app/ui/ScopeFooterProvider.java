/*
 * Reads the footer function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue, on each invoke. It returns that function's result, or null when no footer function is
 * set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFooterProvider extends LambdaBase implements Function0 {

    public final LazyValue holder2;

    @Override
    public Object invoke() {
        Function0<AssemBinding> anchorResolver = AssemVMFactory.getScope(this.holder2).footer;
        return anchorResolver != null ? anchorResolver.invoke() : null;
    }

    public ScopeFooterProvider(LazyValue lazyValue) {
        super(0);
        this.holder2 = lazyValue;
    }
}
