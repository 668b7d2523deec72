/*
 * Builds PlayTraceNode instances for a page name, marked REMOVED or ACTIVATED.
 */
package app.ui;

public final class StatusItemFactory {
    public static PlayTraceNode ofRemoved(String namedPage) {
        return new PlayTraceNode(namedPage, ActivationState.REMOVED);
    }

    public static PlayTraceNode ofActivated(String namedPage) {
        return new PlayTraceNode(namedPage, ActivationState.ACTIVATED);
    }
}
