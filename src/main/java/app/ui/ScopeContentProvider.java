/*
 * Fetches the battleId function from the scope that AssemVMFactory.getScope resolves for the held
 * LazyValue. It returns what that function produces, or null when the function is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeContentProvider extends LambdaBase implements Function0 {

    public final LazyValue holder2;

    @Override
    public Object invoke() {
        Function0<AbilityHost> abilityHostFunction = AssemVMFactory.getScope(
        holder2).battleId;
        return abilityHostFunction != null ? abilityHostFunction.invoke() : null;
    }

    public ScopeContentProvider(LazyValue lazyValue) {
        super(0);
        this.holder2 = lazyValue;
    }
}
