/*
 * Reads the cleanup function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue, on each invoke. It returns that function's result, or null when no cleanup function
 * is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCleanupProvider extends LambdaBase implements Function0 {

    public final LazyValue holder2;

    @Override
    public Object invoke() {
        Function0<ServiceStore> cleanupFunction = AssemVMFactory.getScope(this.holder2).cleanup;
        return cleanupFunction != null ? cleanupFunction.invoke() : null;
    }

    public ScopeCleanupProvider(LazyValue lazyValue) {
        super(0);
        this.holder2 = lazyValue;
    }
}
