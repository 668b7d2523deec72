/*
 * Fetches the battleId function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue. It returns its result, or null when the function is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFactoryProvider extends LambdaBase implements Function0 {

    public final LazyValue holder2;

    @Override
    public Object invoke() {
        Function0<AbilityHost> temp = AssemVMFactory.getScope(
        this.holder2).battleId;
        return temp != null ? temp.invoke() : null;
    }

    public ScopeFactoryProvider(LazyValue lazyValue) {
        super(0);
        this.holder2 = lazyValue;
    }
}
