/*
 * Static slots for the state listener and the store flushed when scrolling stops.
 */
package app.ui;

public final class TaskGlobals {
    public static StateChangeListener stateListener;
    public static TaskStore taskStore;
}
