/*
 * Receives state-tagged start, completion and named event notifications from state components.
 */
package app.ui;

public interface StateListener19 {
    void onComplete(ComponentState2 componentState2);

    void onEvent(String str, ComponentState2 componentState2);

    void onStart(ComponentState2 componentState2);
}
