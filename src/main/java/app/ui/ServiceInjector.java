/*
 * One-argument function that sets the passed AssemConfigBase's type to the assem class given by
 * FeatureFlagHolder12.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceInjector extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((AssemConfigBase) o).type = FeatureFlagHolder12.INSTANCE.getAssemClass();
        return Unit.INSTANCE;
    }

    public ServiceInjector() {
        super(1);
    }
}
