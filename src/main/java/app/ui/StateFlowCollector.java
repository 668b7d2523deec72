/*
 * Two-argument function that stores its first argument as the collector's value and ignores the
 * second, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFlowCollector extends LambdaBase implements Function2 {
    public final DeferredValue<SubscriptionState> collector;

    public StateFlowCollector(MutableStateHolder collector) {
        super(2);
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object value, Object source) {
        ((DeferredValue) collector).setValue(value);
        return Unit.INSTANCE;
    }
}
