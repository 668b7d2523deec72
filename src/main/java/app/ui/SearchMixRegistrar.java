/*
 * Registration initializer that applies SearchBehaviorConfigFilter to the config and replaces all
 * three callbacks: task lookup from SearchTaskRegistry, POI entry type resolution and the default
 * signal processor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchMixRegistrar extends LambdaBase implements Function1 {

    public SearchMixRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        SearchBehaviorRegistration config = (SearchBehaviorRegistration) arg;
        config.configure(new SearchBehaviorConfigFilter());
        config.eventBuilder = new SearchTaskLookup();
        config.entryTypeResolver = new PoiEntryTypeResolver();
        config.eventHandler = new SearchSignalProcessorDefault();
        return Unit.INSTANCE;
    }
}
