package app.ui;

/**
 * Marker for the state types used in ToolbarStateMachine.
 */
public interface StateMarker {
}
