/*
 * Groups a state started at 0, aliased by currentState, with a set of Long ids.
 */
package app.ui;

import java.util.HashSet;

public final class SeenIdState {
    public final MutableState state = StateFlowSymbols.of(0);
    public final MutableState currentState = this.state;
    public final HashSet<Long> seenIds = new HashSet<>();
}
