/*
 * Formats the first nine values of a state, followed by the state itself, into a bracketed debug
 * string.
 */
package app.ui;

public final class StateDebugPrinter {
    public OrderedItem4 state;
    public final StateSource2 source;

    public StateDebugPrinter(StateSource2 source) {
        this.source = source;
    }

    @Override
    public String toString() {
        String prefix = "[ ";
        if (state != null) {
            int i = 0;
            // The loop runs exactly nine times, so state.values must hold at least nine entries.
            // Values 1 through 9 give "[ 1 2 3 4 5 6 7 8 9 ] " plus the state's string, and a null
            // state gives "[ ] null".
            do {
                prefix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append(state.values[i]).append(" "));
            } while (++i < 9);
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append("] ").append(state));
    }
}
