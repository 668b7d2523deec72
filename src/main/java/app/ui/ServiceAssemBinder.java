/*
 * Function1 that casts its argument to AssemBuilderFragment and sets its type to
 * ExploreFeedServiceDelegate's explore assem host, read fresh on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceAssemBinder extends Lambda implements Function1 {
    public ServiceAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemBuilderFragment assemBuilderFragment = (AssemBuilderFragment) obj;
        assemBuilderFragment.type = ExploreFeedServiceDelegate.INSTANCE.getExploreAssem();
        return Unit.INSTANCE;
    }
}
