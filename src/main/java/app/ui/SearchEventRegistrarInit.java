/*
 * Registration initializer that limits the registration to play_time events and sets
 * SearchEventDispatchHandler as its handler, keeping the default event builder and entry type
 * resolver.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchEventRegistrarInit extends LambdaBase implements Function1 {

    public SearchEventRegistrarInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        SearchBehaviorRegistration config = (SearchBehaviorRegistration) arg;
        config.configure(new PlayTimeFilterInit());
        config.eventHandler = new SearchEventDispatchHandler();
        return Unit.INSTANCE;
    }
}
