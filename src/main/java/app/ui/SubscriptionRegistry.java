/*
 * Holds process-wide statics: a concurrent set of pending keys, and a state that starts as an
 * empty set and is also exposed as a read-only flow.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriptionRegistry {
    public static final Set<String> pendingKeys;
    public static final MutableState state;
    public static final ReadOnlyState readOnlyState;

    static {
        pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
        state = StateFlowSymbols.of(EmptySet.INSTANCE);
        readOnlyState = FlowUtils.asFlow(state);
    }
}
