/*
 * Registration initializer that applies VideoPlayFilterInit to the config and sets
 * SearchShortEventDispatcher as its handler, leaving the builder and resolver at their defaults.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchShortEventRegistrar extends LambdaBase implements Function1 {

    public SearchShortEventRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        SearchBehaviorRegistration config = (SearchBehaviorRegistration) arg;
        config.configure(new VideoPlayFilterInit());
        config.eventHandler = new SearchShortEventDispatcher();
        return Unit.INSTANCE;
    }
}
