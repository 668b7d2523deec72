/*
 * Function1 that casts its argument to AssemBuilderFragment and sets its type to
 * CacheStateManager's cache assem host, read on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceAssemBinder2 extends Lambda implements Function1 {
    public ServiceAssemBinder2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemBuilderFragment assemBuilderFragment = (AssemBuilderFragment) obj;
        assemBuilderFragment.type = CacheStateManager.INSTANCE.getCacheAssem();
        return Unit.INSTANCE;
    }
}
