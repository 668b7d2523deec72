/*
 * Reads the cleanup function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue. It returns that function's result, or null when no cleanup function is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCleanupGetter extends LambdaBase implements Function0 {

    public final LazyValue vl;

    @Override
    public Object invoke() {
        Function0<ServiceStore> cleanupFunction = AssemVMFactory.getScope(vl).cleanup;
        return cleanupFunction != null ? cleanupFunction.invoke() : null;
    }

    public ScopeCleanupGetter(LazyValue vl2) {
        super(0);
        vl = vl2;
    }
}
