/*
 * Base scored state that defaults to score 0, key UNKNOWN and not critical. FastScrollState,
 * MainThreadState, PriorityState and ScrollState5 override all three, and weight is a mutable
 * field that nothing here sets.
 */
package app.ui;

public class ScoredState {
    public final StateKey defaultState = StateKey.UNKNOWN;
    public double weight;

    public int getScore() { return 0; }

    public StateKey getKey() {
        return defaultState;
    }

    public boolean isCritical() { return false; }
}
