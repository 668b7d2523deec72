/*
 * Immutable record of one state change: from and to states, the action and extra params. The
 * generic casts are unchecked, so a type mismatch surfaces only where a field is read as its
 * generic type.
 */
package app.ui;

public final class StateTransition2<STATE extends StateMarker, ACTION extends ActionMarker> {
    public final ACTION action;
    public final STATE from;
    public final Object params;
    public final STATE to;

    public StateTransition2(StateMarker from, StateMarker to, ToolbarActionKind action, Object params) {
        this.from = (STATE) from;
        this.to = (STATE) to;
        this.action = (ACTION) action;
        this.params = params;
    }
}
