/*
 * Holds the NONE and PENDING markers that are compared by identity, and of(), which builds a
 * MutableState with null replaced by NoValueSentinel.VALUE.
 */
package app.ui;

public final class StateFlowSymbols {
    public static final NoValueType NONE_MARKER = new NoValueType("NONE");
    public static final NoValueType PENDING_MARKER = new NoValueType("PENDING");

    public static final MutableState of(Object obj) {
        if (obj == null) {
            obj = NoValueSentinel.VALUE;
        }
        return new MutableState(obj);
    }
}
